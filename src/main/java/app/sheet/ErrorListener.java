package app.sheet;

/** A request error that its screen ignores; the kind tells the callers apart. */
public final class ErrorListener implements ErrorCallback {
    public final int kind;

    public ErrorListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onFailure(BaseException error) {
    }
}
