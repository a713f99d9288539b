/*
 * Collects focus nodes and callbacks for one focus transaction. commit copies each node's status
 * from its owner's current transaction into committedStatus, and cancel runs the queued callbacks
 * instead. Both then empty the node map and clear dirty.
 */
package app.sheet;

import java.util.Iterator;
import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function0;

public final class PendingTransaction {
    public boolean dirty;
    public final LinkedHashMap nodes = new LinkedHashMap();
    public final MutableVector callbacks = new MutableVector(new Function0[16]);

    // runs every queued callback, then forgets the pending nodes
    public static final void cancel(PendingTransaction pendingTransaction) {
        MutableVector nodeArray = pendingTransaction.callbacks;
        int i = nodeArray.size;
        if (i > 0) {
            Object[] content = nodeArray.content;
            int i2 = 0;
            // The size check above means the do-while never reads an empty array.
            do {
                ((Function0) content[i2]).invoke();
                i2++;
            } while (i2 < i);
        }
        // Callbacks run once, then are dropped so a later cancel does not repeat them.
        nodeArray.clear();
        pendingTransaction.nodes.clear();
        pendingTransaction.dirty = false;
    }

    public static final void commit(PendingTransaction pendingTransaction) {
        LinkedHashMap linkedHashMap = pendingTransaction.nodes;
        Iterator it = linkedHashMap.keySet().iterator();
        while (it.hasNext()) {
            FocusNode node = (FocusNode) it.next();
            // Throws on a null key before the lookup.
            node.getClass();
            // Each node's status comes from its own owner's transaction map, not from this
            // object's nodes map.
            FocusStatus status = (FocusStatus) ((DefaultFocusOwner) ResultUtils.requireOwner(node).getFocusOwner()).transaction.nodes.get(node);
            if (status == null) {
                // Every node queued here must have a status in that transaction.
                throw new IllegalStateException("committing a node that was not updated in the current transaction".toString());
            }
            node.committedStatus = status;
        }
        // The map is cleared after the loop so the key iterator is not disturbed.
        linkedHashMap.clear();
        pendingTransaction.dirty = false;
    }
}
