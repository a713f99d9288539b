package app.sheet;

// The context a selector mapper runs in (type only).
public interface SelectorContext {
}
