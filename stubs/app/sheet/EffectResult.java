package app.sheet;

// Stand-in for Compose runtime's DisposableEffectResult under the app's name: result of starting a side effect from its source.
public class EffectResult {
    public final EffectSource source;

    public EffectResult(EffectSource source) {
        this.source = source;
    }
}
