package app.sheet;

// Handler listener that always asks for the default handling.
public class DefaultHandlerListener implements HandlerListener {
    @Override
    public int dispatch(ChainedHandler handler, Object value) {
        return 0;
    }
}
