package app.sheet;

// A logger known by name.
public class NamedLogger {
    public final String name;

    public NamedLogger(String name) {
        this.name = name;
    }
}
