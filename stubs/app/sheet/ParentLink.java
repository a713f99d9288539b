// Stand-in for kotlinx-coroutines' ChildHandle under the app's name: link from a child job to its parent.
package app.sheet;

public class ParentLink {
    public ParentJob parent;
}
