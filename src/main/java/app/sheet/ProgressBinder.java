package app.sheet;

// Receives an animated progress value.
public interface ProgressBinder {
    void setProgress(float progress);
}
