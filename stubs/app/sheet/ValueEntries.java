// Stand-in for Compose runtime's persistent-map values iterator under the app's name: a node cursor used for iterating values.
package app.sheet;

public class ValueEntries extends Entries {
}
