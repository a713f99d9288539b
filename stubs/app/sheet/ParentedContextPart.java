// Stand-in for Kotlin's CombinedContext under the app's name: context part made around a parent.
package app.sheet;

public class ParentedContextPart {
    public ParentedContextPart(Object parent) {
    }
}
