package app.sheet;

// Context handed to a change-list operation (type only).
public class NodeContext {
}
