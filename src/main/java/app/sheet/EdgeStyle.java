package app.sheet;

// How a shape's edge is drawn; this base draws it straight.
public class EdgeStyle {
}
