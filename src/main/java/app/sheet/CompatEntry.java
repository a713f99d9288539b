package app.sheet;

// A chain entry that wraps a plain modifier element.
public class CompatEntry extends ModifierEntry {
    public Object element;
}
