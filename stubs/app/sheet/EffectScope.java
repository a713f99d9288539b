package app.sheet;

// Stand-in for Compose runtime's DisposableEffectScope under the app's name: scope of a side effect (type only).
public class EffectScope {
}
