/*
 * Holds the process-wide current language, starting at Language.DEFAULT, which any thread can read
 * or replace atomically.
 */
package app.sheet;

import java.util.concurrent.atomic.AtomicReference;

public abstract class CurrentLanguage {
    public static final AtomicReference language;

    static {
        language = new AtomicReference<>(Language.DEFAULT);
    }
}
