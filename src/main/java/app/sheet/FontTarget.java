package app.sheet;

// What a font callback updates (type only).
public class FontTarget {
}
