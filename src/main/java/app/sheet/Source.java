package app.sheet;

// Marker of a source that can be combined.
public interface Source {
}
