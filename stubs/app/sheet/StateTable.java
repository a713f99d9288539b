// Stand-in for a Compose runtime state table under the app's name: state kept by a handler (type only).
package app.sheet;

public class StateTable {
}
