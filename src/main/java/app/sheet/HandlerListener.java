package app.sheet;

// Decides how a handler deals with a value: 0 for the default.
public interface HandlerListener {
    int dispatch(ChainedHandler handler, Object value);
}
