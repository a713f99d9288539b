package app.sheet;

// Runs a task before the next draw.
public interface PreDrawRegistrar {
    void register(Runnable task);
}
