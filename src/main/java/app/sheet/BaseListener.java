package app.sheet;

// Base of the modifier nodes that hold listeners.
public class BaseListener {
}
