// Stand-in for Compose UI's ModifierLocalManager under the app's name: modifier-local changes queued per frame: removed and inserted nodes with the keys they touched.
package app.sheet;

public class ModifierLocalUpdates {
    public final MutableVector<Object> removedNodes = new MutableVector<>(new Object[16]);
    public final MutableVector<Object> removedKeys = new MutableVector<>(new Object[16]);
    public final MutableVector<Object> insertedNodes = new MutableVector<>(new Object[16]);
    public final MutableVector<Object> insertedKeys = new MutableVector<>(new Object[16]);

    public static void invalidateConsumers(ModifierNode node, LocalKey key) {
        node.updateConsumer();
    }
}
