// Stand-in for Compose runtime's DisposableEffectScope under the app's name: scope of a side effect (type only).
package app.sheet;

public class EffectScope {
}
