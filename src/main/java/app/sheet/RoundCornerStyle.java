package app.sheet;

// A rounded corner.
public class RoundCornerStyle extends CornerStyle {
}
