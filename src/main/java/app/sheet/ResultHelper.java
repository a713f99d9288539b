package app.sheet;

import java.io.Serializable;

public abstract class ResultHelper implements Serializable {
    public static final int UNSET = 0;

    public static final Throwable getErrorOrNull(Object value) {
        if (value instanceof FailureResult) {
            return ((FailureResult) value).exception;
        }
        return null;
    }
}
