// Stand-in for Compose runtime's ComposableSingletons under the app's name: content of a composable block; EMPTY has none.
package app.sheet;

public class ContentLambdas {
    public static final ContentLambdas EMPTY = new ContentLambdas();
}
