// Stand-in for Kotlin's EmptyCoroutineContext under the app's name: empty context (shrunk name, kept as the code names it).
package app.sheet;

public class r00 {
    public static final r00 j = new r00();
}
