package app.sheet;

import java.util.HashMap;

public final class LoggedBase extends BaseEntry {
    public static final NamedLogger LOGGER;

    static {
        HashMap hashMap = LoggerRegistry.LOGGERS;
        LOGGER = LoggerRegistry.forName(LoggedBase.class.getName());
    }

    public LoggedBase(int i) {
        super(i);
    }
}
