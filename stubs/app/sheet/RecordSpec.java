// Stand-in for an unidentified library's record marker under the app's name: marker of a record type.
package app.sheet;

public interface RecordSpec {
}
