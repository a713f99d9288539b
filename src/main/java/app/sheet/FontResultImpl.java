package app.sheet;

// A font result: the loaded value, and whether it may be cached.
public class FontResultImpl implements FontResult {
    public boolean cacheable;
    public Object value;
}
