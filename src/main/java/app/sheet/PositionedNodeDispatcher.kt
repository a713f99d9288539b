/*
 * Walks a node tree depth first, visiting each parent before its children. For each node that is
 * fully laid out, placed and active, it scans the modifier chain for position-aware entries, and
 * only then clears the node's dispatch flag.
 */
package app.sheet

class PositionedNodeDispatcher {
    var nodeArray: Array<UiNode?>? = null
    val nodes = MutableVector(arrayOfNulls<UiNode>(16))

    companion object {
        /**
         * Visits the given node and, recursively, all of its children, clearing their
         * pending position dispatch flag.
         */
        @JvmStatic
        fun dispatchPositioned(node: UiNode) {
            val info = node.layoutInfo
            // Only nodes at stage 5 that have no pending layout or measure, are not deactivated
            // and are placed get scanned. Every other node still has its flag cleared and its
            // children visited.
            if (info.stage == 5 && !info.layoutPending && !info.measurePending && !node.isDeactivated && node.isPlaced()) {
                val head = node.chain.head
                if ((head.childKinds and 0x100) != 0) {
                    var entry: ModifierEntry? = head
                    while (entry != null) {
                        if ((entry.kinds and 0x100) != 0) {
                            var candidate: ModifierEntry? = entry
                            while (candidate != null) {
                                // A candidate that is not position aware ends this inner scan, and
                                // the walk moves on to the entry's child.
                                if (candidate !is PositionAwareEntry) {
                                    candidate = null
                                    continue
                                }
                                coordinatorFor(candidate, 256)
                                val modifier = (candidate as CompatEntry).element as PositionedModifier
                                checkModifier(modifier)
                                throw NullPointerException()
                            }
                        }
                        // Stops descending once no entry below this one carries the 0x100 bit.
                        if ((entry.childKinds and 0x100) == 0) {
                            break
                        }
                        entry = entry.child
                    }
                }
            }
            node.needsPositionDispatch = false
            val children = node.children()
            val size = children.size
            if (size > 0) {
                val items = children.content
                var i = 0
                do {
                    dispatchPositioned(items[i] as UiNode)
                } while (++i < size)
            }
        }
    }
}
