/*
 * Pulls the exception out of a boxed Kotlin Result value.
 */
package app.sheet;

import java.io.Serializable;

import kotlin.Result;

public abstract class ResultHelper implements Serializable {
    public static final int UNSET = 0;

    public static final Throwable getErrorOrNull(Object value) {
        // Any value that is not a Result.Failure, including a successful value, yields null.
        if (value instanceof Result.Failure) {
            return ((Result.Failure) value).exception;
        }
        return null;
    }
}
