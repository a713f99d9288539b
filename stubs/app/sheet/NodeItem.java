// Stand-in for Compose UI's Modifier.Element under the app's name: an element of a modifier chain (type only).
package app.sheet;

public class NodeItem {
}
