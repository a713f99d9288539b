// Stand-in for an unidentified library's sparse entry under the app's name: an entry kept in a SparseEntryStore.
package app.sheet;

public class SparseEntry {
}
