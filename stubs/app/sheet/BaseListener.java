// Stand-in for Compose UI's Modifier.Node under the app's name: base of the modifier nodes that hold listeners.
package app.sheet;

public class BaseListener {
}
