package app.sheet;

// Key of a modifier local (type only).
public class LocalKey {
}
