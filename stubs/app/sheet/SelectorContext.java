// Stand-in for an unidentified library's selector context under the app's name: the context a selector mapper runs in (type only).
package app.sheet;

public interface SelectorContext {
}
