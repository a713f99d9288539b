package app.sheet;

// Stand-in for Fragment's OneShotPreDrawListener under the app's name: runs a task before the next draw.
public interface PreDrawRegistrar {
    void register(Runnable task);
}
