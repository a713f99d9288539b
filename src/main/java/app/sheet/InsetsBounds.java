package app.sheet;

// Lower and upper bounds of an insets animation (type only).
public class InsetsBounds {
}
