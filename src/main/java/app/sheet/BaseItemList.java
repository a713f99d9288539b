package app.sheet;

// Base of a serializable item list (no members used).
public abstract class BaseItemList {
}
