package app.sheet;

// A collector handed to a suspending block (type only).
public interface Collector {
}
