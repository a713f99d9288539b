package app.sheet;

// Stand-in for an unidentified library's selector context under the app's name: the context a selector mapper runs in (type only).
public interface SelectorContext {
}
