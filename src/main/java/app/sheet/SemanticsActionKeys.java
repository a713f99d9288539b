package app.sheet;

// The semantics action keys.
public final class SemanticsActionKeys {
    public static final SemanticsKey setText = new SemanticsKey("SetText");
    public static final SemanticsKey customActions = new SemanticsKey("CustomActions");
}
