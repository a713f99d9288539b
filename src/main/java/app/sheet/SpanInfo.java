package app.sheet;

// The span a list item is laid out in (type only).
public class SpanInfo {
}
