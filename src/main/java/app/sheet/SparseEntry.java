package app.sheet;

// An entry kept in a SparseEntryStore.
public class SparseEntry {
}
