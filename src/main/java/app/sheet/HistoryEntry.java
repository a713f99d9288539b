package app.sheet;

// An entry of a view's history (type only).
public class HistoryEntry {
}
