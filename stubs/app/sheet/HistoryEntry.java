// Stand-in for an unidentified library's history entry under the app's name: an entry of a view's history (type only).
package app.sheet;

public class HistoryEntry {
}
