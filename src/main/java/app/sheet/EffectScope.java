package app.sheet;

// Scope of a side effect (type only).
public class EffectScope {
}
