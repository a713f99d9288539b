// Stand-in for Compose runtime's DisposableEffect source under the app's name: source of a side effect (type only).
package app.sheet;

public class EffectSource {
}
