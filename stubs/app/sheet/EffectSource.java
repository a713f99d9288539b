package app.sheet;

// Stand-in for Compose runtime's DisposableEffect source under the app's name: source of a side effect (type only).
public class EffectSource {
}
