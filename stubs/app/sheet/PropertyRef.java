// Stand-in for Kotlin's KProperty under the app's name: reference to a delegated property, made with its name (constructor only).
package app.sheet;

public class PropertyRef {
    public PropertyRef(String name) {
    }
}
