// Stand-in for a Compose runtime scope owner under the app's name: handler listener that always asks for the default handling.
package app.sheet;

public class DefaultHandlerListener implements HandlerListener {
    @Override
    public int dispatch(ChainedHandler handler, Object value) {
        return 0;
    }
}
