package app.sheet;

// Source of a side effect (type only).
public class EffectSource {
}
