package app.sheet;

/**
 * Provides a do-nothing implementation of {@link Callback}.
 */
public final class NoOpCallback implements Callback {
    @Override
    public void onSuccess(Object obj) {
    }
}
