// Stand-in for androidx's fragment manager under its shrunk name, as FragmentDelegate's kind 1 names it.
package androidx.fragment.app;

public class o {
}
