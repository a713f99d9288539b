// Stand-in for a Compose keyed entry under the app's name: an entry with a key and an optional value.
package app.sheet;

public class KeyedEntry {
    public Object key;
    public Object value;
}
