// Stand-in for Compose runtime's ComposableLambda under the app's name: a composable block (constructor only).
package app.sheet;

public class ComposableBlock {
    public ComposableBlock(int key, ContentLambdas content, boolean tracked) {
    }
}
