package app.sheet;

// An entry with a key and an optional value.
public class KeyedEntry {
    public Object key;
    public Object value;
}
