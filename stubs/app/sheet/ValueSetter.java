package app.sheet;

// Stand-in for a Material animated-value setter under the app's name: receives an animated float value.
public interface ValueSetter {
    void setValue(float value);
}
