// Stand-in for androidx's fragment manager, as FragmentDelegate's kind 1 names it (type only).
package androidx.fragment.app;

public class FragmentManager {
}
