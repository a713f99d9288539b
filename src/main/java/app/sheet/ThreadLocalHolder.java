/*
 * Declares an unused zero constant and creates a thread-local when the class loads.
 */
package app.sheet;

public abstract class ThreadLocalHolder {
    public static final int UNUSED = 0;

    static {
        new ThreadLocal<>();
    }
}
