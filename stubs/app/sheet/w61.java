// Stand-in for Compose runtime's ProvidedValue under the app's name: a value provided for a composition local (constructor only).
package app.sheet;

public class w61 {
    public w61(tn local, Object value, boolean canOverride) {
    }
}
