// Stand-in for Compose UI's Modifier.Node under the app's name: an entry of a modifier chain: its own kinds, the kinds of everything below it, and its child.
package app.sheet;

public class ModifierEntry {
    public int kinds;
    public int childKinds;
    public ModifierEntry child;
}
