package app.sheet;

// A job made for a scope, walked through when looking for the real parent.
public class ScopedJob extends JobNode {
}
