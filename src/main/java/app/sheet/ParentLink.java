package app.sheet;

// Link from a child job to its parent.
public class ParentLink {
    public ParentJob parent;
}
