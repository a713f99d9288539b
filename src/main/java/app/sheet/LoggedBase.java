/*
 * BaseEntry subclass that owns a logger named after its own class.
 */
package app.sheet;

public final class LoggedBase extends BaseEntry {
    public static final NamedLogger LOGGER;

    static {
        // Runs once, when the class is loaded.
        LOGGER = LoggerRegistry.forName(LoggedBase.class.getName());
    }

    public LoggedBase(int i) {
        super(i);
    }
}
