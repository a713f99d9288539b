// Stand-in for StaggeredGridLayoutManager's Span under the app's name: the span a list item is laid out in (type only).
package app.sheet;

public class SpanInfo {
}
