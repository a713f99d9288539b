// Stand-in for Compose UI's SemanticsActions under the app's name: the semantics action keys.
package app.sheet;

public final class SemanticsActionKeys {
    public static final SemanticsKey setText = new SemanticsKey("SetText");
    public static final SemanticsKey customActions = new SemanticsKey("CustomActions");
}
