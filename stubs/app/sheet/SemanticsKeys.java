// Stand-in for Compose UI's SemanticsProperties under the app's name: the semantics property keys.
package app.sheet;

/**
 * Each key here holds only its name, whereas Compose's ContentDescription and Text keys also carry
 * a merge policy that joins child values.
 */
public final class SemanticsKeys {
    public static final SemanticsKey text = new SemanticsKey("Text");
    public static final SemanticsKey horizontalScroll = new SemanticsKey("HorizontalScrollAxisRange");
    public static final SemanticsKey verticalScroll = new SemanticsKey("VerticalScrollAxisRange");
    public static final SemanticsKey paneTitle = new SemanticsKey("PaneTitle");
    public static final SemanticsKey stateDescription = new SemanticsKey("StateDescription");
    public static final SemanticsKey toggleableState = new SemanticsKey("ToggleableState");
    public static final SemanticsKey progressRange = new SemanticsKey("ProgressBarRangeInfo");
    public static final SemanticsKey selected = new SemanticsKey("Selected");
    public static final SemanticsKey role = new SemanticsKey("Role");
    public static final SemanticsKey contentDescription = new SemanticsKey("ContentDescription");
    public static final SemanticsKey editableText = new SemanticsKey("EditableText");
    public static final SemanticsKey password = new SemanticsKey("Password");
    public static final SemanticsKey selectionRange = new SemanticsKey("TextSelectionRange");
    public static final SemanticsKey focused = new SemanticsKey("Focused");
}
