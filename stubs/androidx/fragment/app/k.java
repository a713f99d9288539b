// Stand-in for AndroidX Fragment's shrunk class k (a fragment as the app's code names it; type only).
package androidx.fragment.app;

public class k {
}
