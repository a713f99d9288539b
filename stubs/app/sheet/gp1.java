// Stand-in for Kotlin's CombinedContext under the app's name: context part made around a parent (shrunk name, kept as the code names it).
package app.sheet;

public class gp1 {
    public gp1(Object parent) {
    }
}
