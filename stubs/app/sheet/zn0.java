// Stand-in for a kotlinx-coroutines context element under the app's name: shared context element type (shrunk name, kept as the code names it).
package app.sheet;

public class zn0 {
}
