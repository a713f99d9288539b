package app.sheet;

// The query text listener of a search view (type only).
public interface QueryTextListener {
}
