package app.sheet;

// Cache kept by a handler (type only).
public class CacheTable {
}
