package app.sheet;

// Stand-in for Compose runtime's ProvidedValue under the app's name: a value provided for a composition local.
public class w61 {
    public final tn local;
    public final Object value;
    public final boolean canOverride;

    public w61(tn local, Object value, boolean canOverride) {
        this.local = local;
        this.value = value;
        this.canOverride = canOverride;
    }
}
