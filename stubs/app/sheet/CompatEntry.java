// Stand-in for Compose UI's BackwardsCompatNode under the app's name: a chain entry that wraps a plain modifier element.
package app.sheet;

public class CompatEntry extends ModifierEntry {
    public Object element;
}
