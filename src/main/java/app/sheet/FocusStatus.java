package app.sheet;

// The focus status of a node (type only).
public class FocusStatus {
}
