// Stand-in for a Material animated-value setter under the app's name: receives an animated float value.
package app.sheet;

public interface ValueSetter {
    void setValue(float value);
}
