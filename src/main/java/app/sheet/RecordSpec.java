package app.sheet;

// Marker of a record type.
public interface RecordSpec {
}
