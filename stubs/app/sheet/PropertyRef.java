package app.sheet;

// Stand-in for Kotlin's KProperty under the app's name: reference to a delegated property, by name.
public class PropertyRef {
    public final String name;

    public PropertyRef(String name) {
        this.name = name;
    }
}
