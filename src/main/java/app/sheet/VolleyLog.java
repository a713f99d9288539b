/*
 * Logging helpers for the Volley tag that put the thread id and the short class and method name of
 * the caller in front of each message. error always writes the built message to the error log.
 */
package app.sheet;

import android.util.Log;

import java.util.Locale;

public abstract class VolleyLog {
    /**
     * Level 2 is Log.VERBOSE, so DEBUG is true only when the Volley tag can be logged at verbose
     * level.
     */
    public static final boolean DEBUG = Log.isLoggable("Volley", 2);
    public static final String CLASS_NAME = VolleyLog.class.getName();
    public static String buildMessage(String format, Object... args) {
        String msg = String.format(Locale.US, format, args);
        String caller = "<unknown>";
        StackTraceElement[] trace = new Throwable().fillInStackTrace().getStackTrace();
        // Starts at index 2 to skip buildMessage and the frame that called it, then uses the first
        // frame outside this class. For example, app.sheet.Outer$Inner.run becomes Inner.run.
        for (int i = 2; i < trace.length; i += 1) {
            if (!trace[i].getClassName().equals(CLASS_NAME)) {
                String clazz = trace[i].getClassName();
                clazz = clazz.substring(clazz.lastIndexOf('.') + 1);
                clazz = clazz.substring(clazz.lastIndexOf('$') + 1);
                caller = clazz + "." + trace[i].getMethodName();
                break;
            }
        }
        return String.format(Locale.US, "[%d] %s: %s", Thread.currentThread().getId(), caller, msg);
    }

    public static void error(String format, Object... args) {
        format = buildMessage(format, args);
        Log.e("Volley", format);
    }

    public static void debug(String format, Object... args) {
        if (!DEBUG) {
            return;
        }
        buildMessage(format, args);
    }
}
