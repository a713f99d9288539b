// Stand-in for Compose runtime's ProvidedValue: a value provided for a composition local (constructor only).
package app.sheet;

public class ProvidedValue {
    public ProvidedValue(CompositionLocal local, Object value, boolean canOverride) {
    }
}
