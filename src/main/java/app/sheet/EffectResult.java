package app.sheet;

// Result of starting a side effect from its source.
public class EffectResult {
    public final EffectSource source;

    public EffectResult(EffectSource source) {
        this.source = source;
    }
}
