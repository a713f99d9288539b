package app.sheet;

// A handle into a linked queue (type only).
public class LinkedHandle {
}
