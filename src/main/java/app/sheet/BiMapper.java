package app.sheet;

// Maps a key and a value to a result.
public interface BiMapper {
    Object map(Object key, Object value);
}
