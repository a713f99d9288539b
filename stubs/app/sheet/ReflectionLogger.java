// Stand-in for Gson's reflection helpers under the app's name: holds the helpers the reflective adapters report through.
package app.sheet;

public final class ReflectionLogger {
    public static ResultUtils utils;

    private ReflectionLogger() {
    }
}
