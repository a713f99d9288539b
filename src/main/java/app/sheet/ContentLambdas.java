package app.sheet;

// Content of a composable block; EMPTY has none.
public class ContentLambdas {
    public static final ContentLambdas EMPTY = new ContentLambdas();
}
