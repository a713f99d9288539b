package app.sheet;

// Stand-in for an unidentified library's history entry under the app's name: an entry of a view's history (type only).
public class HistoryEntry {
}
