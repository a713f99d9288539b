package app.sheet;

// A job that can be the parent of others.
public interface ParentJob {
}
