package app.sheet;

// Stand-in for Kotlin's CombinedContext under the app's name: context part wrapping a parent (shrunk name, kept as the code names it).
public class gp1 {
    public final Object parent;

    public gp1(Object parent) {
        this.parent = parent;
    }
}
