// Stand-in for an unidentified library's mapper under the app's name: maps a key and a value to a result.
package app.sheet;

public interface BiMapper {
    Object map(Object key, Object value);
}
