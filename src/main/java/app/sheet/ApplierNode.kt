/*
 * A Compose change node that, when applied, runs SlotActions.process on the writer with the
 * applier and then commits the writer.
 */
package app.sheet

import androidx.compose.runtime.Applier

class ApplierNode(key: Int, pendingKey: Int, source: Int) : NodeBase(key, pendingKey, source) {

    @Suppress("UNCHECKED_CAST")
    override fun apply(context: NodeContext, applier: Applier<*>, writer: GroupWriter, tracker: ChangeTracker) {
        SlotActions.process(writer, applier as Applier<Any?>, 0)
        writer.commit()
    }

    companion object {
        val DEFAULT = ApplierNode(0, 0, 3)
    }
}
