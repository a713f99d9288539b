package app.sheet;

// Holds the helpers the reflective adapters report through.
public final class ReflectionLogger {
    public static ResultUtils utils;

    private ReflectionLogger() {
    }
}
