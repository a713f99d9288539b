package app.sheet;

// Queue of blocks waiting to be run, first in first out.
public class TaskQueue extends java.util.ArrayDeque<Object> {
}
