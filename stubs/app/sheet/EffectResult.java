// Stand-in for Compose runtime's DisposableEffectResult under the app's name: result of starting a side effect (constructor only).
package app.sheet;

public class EffectResult {
    public EffectResult(EffectSource source) {
    }
}
