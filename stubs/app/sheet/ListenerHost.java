// Stand-in for a Compose listener host under the app's name: something listeners can be added to (type only).
package app.sheet;

public interface ListenerHost {
}
