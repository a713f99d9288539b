package app.sheet;

// Stand-in for Compose runtime's ComposableLambda under the app's name: a composable block: its key, its content and whether it is tracked.
public class ComposableBlock {
    public final int key;
    public final ContentLambdas content;
    public final boolean tracked;

    public ComposableBlock(int key, ContentLambdas content, boolean tracked) {
        this.key = key;
        this.content = content;
        this.tracked = tracked;
    }
}
