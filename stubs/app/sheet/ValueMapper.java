// Stand-in for an unidentified library's mapper under the app's name: maps one value to another.
package app.sheet;

public interface ValueMapper {
    Object apply(Object value);
}
