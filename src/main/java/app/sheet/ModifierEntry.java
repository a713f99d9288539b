package app.sheet;

// An entry of a modifier chain: its own kinds, the kinds of everything below it, and its child.
public class ModifierEntry {
    public int kinds;
    public int childKinds;
    public ModifierEntry child;
}
