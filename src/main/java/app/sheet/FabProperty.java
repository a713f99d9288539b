package app.sheet;

// An animated property of an extended FAB (type only).
public class FabProperty {
}
