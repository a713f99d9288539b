package app.sheet;

// Stand-in for kotlinx-coroutines' ChildHandle under the app's name: link from a child job to its parent.
public class ParentLink {
    public ParentJob parent;
}
