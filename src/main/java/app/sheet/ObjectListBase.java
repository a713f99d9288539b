package app.sheet;

// Base of an object list (type only).
public class ObjectListBase {
}
