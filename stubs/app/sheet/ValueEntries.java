package app.sheet;

// Stand-in for Compose runtime's persistent-map values iterator under the app's name: a node cursor used for iterating values.
public class ValueEntries extends Entries {
}
