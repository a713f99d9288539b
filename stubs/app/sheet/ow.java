// Stand-in for a kotlinx-coroutines context holder under the app's name: holder of the shared context element (shrunk name, kept as the code names it).
package app.sheet;

public final class ow {
    public static final zn0 a_3 = new zn0();
}
