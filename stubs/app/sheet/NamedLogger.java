// Stand-in for Apache POI's logger under the app's name: a logger made with a name (constructor only).
package app.sheet;

public class NamedLogger {
    public NamedLogger(String name) {
    }
}
