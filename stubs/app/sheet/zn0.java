package app.sheet;

// Stand-in for a kotlinx-coroutines context element under the app's name: shared context element type (shrunk name, kept as the code names it).
public class zn0 {
}
