package app.sheet;

// An element of a modifier chain (type only).
public class NodeItem {
}
