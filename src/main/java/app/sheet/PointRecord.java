package app.sheet;

// A point entry of a list (no members used).
public class PointRecord {
}
