package app.sheet;

// A value provided to a composition (type only).
public class ProvidedLocal {
}
