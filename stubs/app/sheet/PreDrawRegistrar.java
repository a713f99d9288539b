// Stand-in for Fragment's OneShotPreDrawListener under the app's name: runs a task before the next draw.
package app.sheet;

public interface PreDrawRegistrar {
    void register(Runnable task);
}
