// Stand-in for Compose's androidx.compose.runtime.Applier (type only).
package androidx.compose.runtime;

public interface Applier<N> {
}
