package app.sheet;

/**
 * Forwards every ChangeEvent, unchanged, to the wrapped Action2.
 */
public final class CallbackAdapter extends BaseListener implements EventListener {
    public final Action2 callback;

    public CallbackAdapter(Action2 action2) {
        this.callback = action2;
    }

    @Override 
    public final void onChange(ChangeEvent event) {
        this.callback.invoke(event);
    }
}
