package app.sheet;

public final class ForwardingException extends BaseException {
    @Override // app.sheet.BaseException, java.lang.Throwable
    public final String getMessage() {
        return super.getMessage();
    }
}
