package app.sheet;

// Receives an animated float value.
public interface ValueSetter {
    void setValue(float value);
}
