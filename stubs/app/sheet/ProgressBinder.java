// Stand-in for a Material progress listener under the app's name: receives an animated progress value.
package app.sheet;

public interface ProgressBinder {
    void setProgress(float progress);
}
