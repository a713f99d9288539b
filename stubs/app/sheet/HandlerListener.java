// Stand-in for a Compose runtime scope owner under the app's name: decides how a handler deals with a value: 0 for the default.
package app.sheet;

public interface HandlerListener {
    int dispatch(ChainedHandler handler, Object value);
}
