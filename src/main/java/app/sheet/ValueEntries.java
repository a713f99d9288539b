package app.sheet;

// A node cursor used for iterating values.
public class ValueEntries extends Entries {
}
