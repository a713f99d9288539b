package app.sheet;

// Base of an adapter class (no members used).
public class AdapterBase {
}
