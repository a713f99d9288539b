package app.sheet;

// Base of a map (type only).
public class BaseMap {
}
