package app.sheet;

// A buffer (no members used).
public class Buffer {
}
