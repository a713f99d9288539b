// Stand-in for Compose runtime's ProvidableCompositionLocal under the app's name: a value provided to a composition (type only).
package app.sheet;

public class ProvidedLocal {
}
