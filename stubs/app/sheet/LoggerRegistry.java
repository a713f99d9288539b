// Stand-in for Apache POI's logger registry under the app's name: one NamedLogger per name.
package app.sheet;

import java.util.HashMap;

public final class LoggerRegistry {
    public static final HashMap LOGGERS = new HashMap();

    private LoggerRegistry() {
    }

    public static NamedLogger forName(String name) {
        NamedLogger logger = (NamedLogger) LOGGERS.get(name);
        if (logger == null) {
            logger = new NamedLogger(name);
            LOGGERS.put(name, logger);
        }
        return logger;
    }
}
