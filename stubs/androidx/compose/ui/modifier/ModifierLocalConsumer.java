// Stand-in for Compose UI's androidx.compose.ui.modifier.ModifierLocalConsumer (type only).
package androidx.compose.ui.modifier;

public interface ModifierLocalConsumer {
}
