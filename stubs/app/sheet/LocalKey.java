package app.sheet;

// Stand-in for Compose UI's ModifierLocal under the app's name: key of a modifier local (type only).
public class LocalKey {
}
