package app.sheet;

// Source of a formatted value (type only).
public class FormatSource {
}
