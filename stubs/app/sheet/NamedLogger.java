package app.sheet;

// Stand-in for Apache POI's logger under the app's name: a logger known by name.
public class NamedLogger {
    public final String name;

    public NamedLogger(String name) {
        this.name = name;
    }
}
