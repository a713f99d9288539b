package app.sheet;

// Stand-in for an unidentified library's record marker under the app's name: marker of a record type.
public interface RecordSpec {
}
