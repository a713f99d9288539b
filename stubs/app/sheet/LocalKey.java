// Stand-in for Compose UI's ModifierLocal under the app's name: key of a modifier local (type only).
package app.sheet;

public class LocalKey {
}
