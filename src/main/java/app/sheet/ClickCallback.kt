/*
 * Packs several unrelated zero-argument callbacks into one Function0, choosing the behaviour by
 * the integer kind and treating capturedVar as that kind's receiver. invoke returns a value for
 * kinds 0, 7, 8, 9 and 11. It routes kinds 1 to 5, 10 and 12 to invokeSecondary and returns Unit
 * for them. Any other kind returns capturedVar unchanged. invokeSecondary holds the side-effecting
 * branches: resuming a frame awaiter, notifying frame listeners until no changes drain,
 * reconciling queued focus nodes, refreshing focus properties, invalidating modifier-local
 * consumers, posting a game task to the UI thread, and otherwise hiding a custom view. Each branch
 * casts capturedVar, so a kind paired with a receiver of another type fails with
 * ClassCastException.
 */
package app.sheet

import android.content.Context
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import android.webkit.WebChromeClient
import com.android.volley.toolbox.Volley
import com.example.myapplication.AmharicGameActivity
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashSet
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CancellableContinuation

/**
 * kind is fixed at construction and selects the branch on every call; capturedVar must match the
 * type that branch casts to.
 */
class ClickCallback(
    val kind: Int,
    val capturedVar: Any?,
) : Lambda<Any?>(0), Function0<Any?> {


    /**
     * Runs the side-effecting kinds and returns nothing; invoke calls it for kinds 1 to 5, 10 and
     * 12, and any kind without its own branch here falls to the custom-view callback at the end.
     */
    fun invokeSecondary() {
        val receiver = capturedVar
        when (kind) {
            1 -> {
                val recomposer = receiver as Recomposer
                val cont: CancellableContinuation<Unit>?
                synchronized(recomposer.stateLock) {
                    // The continuation to resume is derived while stateLock is held, so the state
                    // check below sees the same state.
                    cont = recomposer.deriveStateLocked()
                    val stateVal = recomposer._state.value as RecomposerState
                    // Any state that compares at or below ShuttingDown aborts with a
                    // CancellationException instead of resuming.
                    if (stateVal.compareTo(RecomposerState.ShuttingDown) <= 0) {
                        val originalException = recomposer.closeCause
                        val cause = CancellationException(
                            "Recomposer shutdown; frame clock awaiter will never resume",
                        )
                        // Chains the recomposer's close cause, which may be null, so the original
                        // failure stays visible in the stack trace.
                        cause.initCause(originalException)
                        throw cause
                    }
                }
                // Resumption happens after the synchronized block exits, so stateLock is not held
                // while the continuation resumes.
                if (cont != null) {
                    (cont as CancellableContinuationImpl<Unit>).resumeWith(Result.success(Unit))
                }
                return
            }

            2 -> {
                // Repeats the notify-then-drain cycle until drainChanges reports nothing was
                // swapped, so changes made by listeners during a pass get their own pass.
                while (true) {
                    val frameSource = receiver as FrameSource
                    synchronized(frameSource.listeners) {
                        // Java monitors are reentrant, so this flag, not the lock, is what stops a
                        // listener from starting a nested notification pass on the same thread.
                        if (!frameSource.sendingNotifications) {
                            frameSource.sendingNotifications = true
                            try {
                                val contentList = frameSource.listeners
                                // The size is read once, so listeners added during the loop are
                                // not visited in this pass; the do-while is entered only when size
                                // is above zero.
                                val size = contentList.size
                                if (size > 0) {
                                    val items = contentList.content
                                    var idx = 0
                                    do {
                                        val item = items[idx] as FrameListener
                                        item.notifyInvalidatedScopes()
                                        idx++
                                    } while (idx < size)
                                }
                            } finally {
                                // Reset in finally so a throwing listener does not leave
                                // notifications permanently disabled.
                                frameSource.sendingNotifications = false
                            }
                        }
                    }
                    var swapped = FrameSource.drainChanges(receiver as FrameSource)
                    if (!swapped) {
                        break
                    }
                }
                return
            }

            3 -> {
                // Three phases in order: properties nodes queue focus targets from their subtrees,
                // event nodes get a recomputed state, then queued targets are invalidated; all
                // three sets must be empty at the end.
                val focusSet = receiver as FocusSet
                for (entry in focusSet.propertiesNodes) {
                    val itemJ = (entry as SequenceItem).node
                    if (itemJ.isAttached) {
                        // Collect focus targets among the node and its descendants
                        if (itemJ is FocusTarget) {
                            focusSet.targetNodes.add(itemJ)
                        }
                        if (!itemJ.isAttached) {
                            throw IllegalStateException("visitChildren called on an unattached node".toString())
                        }
                        // Depth-first walk with an explicit stack; a node without a child
                        // contributes its layout node's children instead.
                        val stack = MutableVector<SequenceItem>(arrayOfNulls(16))
                        val child = itemJ.child
                        if (child == null) {
                            DoubleFormatter.addLayoutNodeChildren(stack, itemJ)
                        } else {
                            stack.add(child)
                        }
                        branches@ while (stack.isNotEmpty()) {
                            val branch = stack.removeAt(stack.size - 1) as SequenceItem
                            // A branch whose aggregate kind set lacks bit 1024 has no matching
                            // node, so only its layout children are pushed and the chain itself is
                            // skipped.
                            if ((branch.aggregateChildKindSet and 1024) == 0) {
                                DoubleFormatter.addLayoutNodeChildren(stack, branch)
                                continue
                            }
                            var descendant: SequenceItem? = branch
                            while (descendant != null) {
                                // The first node in the chain that carries bit 1024 ends the
                                // branch; nodes below it are not visited.
                                if ((descendant.kindSet and 1024) != 0) {
                                    if (descendant is FocusTarget) {
                                        focusSet.targetNodes.add(descendant)
                                    }
                                    continue@branches
                                }
                                descendant = descendant.child
                            }
                        }
                    }
                }
                focusSet.propertiesNodes.clear()

                // Collects targets that sit under an event node but are also queued for
                // invalidation; they count as changed later even if their state stays the same.
                val revoked = LinkedHashSet<FocusTarget>()
                for (eventNode in focusSet.eventNodes) {
                    val item = (eventNode as SequenceItem).node
                    if (!item.isAttached) throw IllegalStateException("onFocusEvent called on wrong node".toString())
                    var firstRoundFinished = false
                    var valid = true
                    var childTarget: FocusTarget? = null
                    if (item is FocusTarget) {
                        if (childTarget != null) {
                            firstRoundFinished = true
                        }
                        if (focusSet.targetNodes.contains(item)) {
                            revoked.add(item)
                            valid = false
                        }
                        childTarget = item
                    }
                    if (!item.isAttached) {
                        throw IllegalStateException("visitChildren called on an unattached node".toString())
                    }
                    val stack = MutableVector<SequenceItem>(arrayOfNulls(16))
                    val child = item.child
                    if (child == null) {
                        DoubleFormatter.addLayoutNodeChildren(stack, item)
                    } else {
                        stack.add(child)
                    }
                    branches@ while (stack.isNotEmpty()) {
                        val branch = stack.removeAt(stack.size - 1) as SequenceItem
                        if ((branch.aggregateChildKindSet and 1024) == 0) {
                            DoubleFormatter.addLayoutNodeChildren(stack, branch)
                            continue
                        }
                        var descendant: SequenceItem? = branch
                        while (descendant != null) {
                            if ((descendant.kindSet and 1024) != 0) {
                                if (descendant is FocusTarget) {
                                    // Reached only when an earlier target was already found,
                                    // marking that this event node covers more than one target.
                                    if (childTarget != null) {
                                        firstRoundFinished = true
                                    }
                                    if (focusSet.targetNodes.contains(descendant)) {
                                        revoked.add(descendant)
                                        valid = false
                                    }
                                    childTarget = descendant
                                }
                                continue@branches
                            }
                            descendant = descendant.child
                        }
                    }

                    // An event node with any queued target in its subtree is skipped here;
                    // otherwise one target gives its own focusState, several give the aggregate,
                    // and none gives null.
                    if (valid) {
                        val state = if (!firstRoundFinished) {
                            childTarget?.focusState()
                        } else {
                            Floats.aggregateFocusState(eventNode)
                        }
                        (eventNode as FocusEventNode).onFocusEvent(state)
                    }
                }
                focusSet.eventNodes.clear()

                // Each attached target is invalidated; event nodes are refreshed when its focus
                // state changed or it was revoked above.
                for (target in focusSet.targetNodes) {
                    if (target.isAttached) {
                        val before = target.focusState()
                        target.invalidateFocus()
                        val changed = (before != target.focusState()) || revoked.contains(target)
                        if (changed) Floats.refreshFocusEventNodes(target)
                    }
                }
                focusSet.targetNodes.clear()

                revoked.clear()
                // Reached after every set was cleared, so a non-empty set means a callback queued
                // new nodes during processing.
                if (focusSet.propertiesNodes.isNotEmpty()) {
                    throw IllegalStateException("Unprocessed FocusProperties nodes".toString())
                }
                if (focusSet.eventNodes.isNotEmpty()) {
                    throw IllegalStateException("Unprocessed FocusEvent nodes".toString())
                }
                if (focusSet.targetNodes.isNotEmpty()) {
                    throw IllegalStateException("Unprocessed FocusTarget nodes".toString())
                }
                return
            }

            // Asks the focus target to update its properties.
            4 -> {
                (receiver as FocusTarget).updateProperties()
            }

            5 -> {
                // Removed and inserted entries are kept as parallel lists: the node at index i
                // pairs with the key at the same index.
                val state = receiver as ModifierLocalUpdates
                val changedNodes = HashSet<ModifierNode>()
                val layoutEntries = state.removedNodes
                val layoutSize = layoutEntries.size
                val newStates = state.removedKeys
                if (layoutSize > 0) {
                    val items = layoutEntries.content
                    var idx = 0
                    do {
                        val layoutNode = items[idx] as LayoutNode
                        val newState = newStates.content[idx] as LocalKey
                        // For removed entries the consumers are invalidated from the layout node's
                        // head modifier node, and only while it is attached.
                        val modifierNode = layoutNode.nodes.head
                        if (modifierNode.isAttached) {
                            ModifierLocalUpdates.invalidateConsumers(modifierNode, newState)
                        }
                        idx++
                    } while (idx < layoutSize)
                }
                // Both lists of each pair are cleared together so the index pairing stays aligned
                // for the next batch.
                layoutEntries.clear()
                newStates.clear()

                val modifierNodes = state.insertedNodes
                val modifierSize = modifierNodes.size
                val modifierStates = state.insertedKeys
                if (modifierSize > 0) {
                    val items = modifierNodes.content
                    var idx = 0
                    do {
                        val dataValue = items[idx] as ModifierNode
                        val itemState = modifierStates.content[idx] as LocalKey
                        if (dataValue.isAttached) {
                            ModifierLocalUpdates.invalidateConsumers(dataValue, itemState)
                        }
                        idx++
                    } while (idx < modifierSize)
                }
                modifierNodes.clear()
                modifierStates.clear()

                val nodes = changedNodes.iterator()
                while (nodes.hasNext()) {
                    val item = nodes.next()
                    item.updateConsumer()
                }
            }

            10 -> {
                // Posts a GameTask built with flag 0 to the activity's UI thread rather than
                // running it on the calling thread.
                val activity = receiver as AmharicGameActivity
                val task = GameTask(activity, 0)
                activity.runOnUiThread(task)
            }

            else -> {
                // Hides the custom view through the web client's callback.
                val callback = receiver as WebChromeClient.CustomViewCallback
                callback.onCustomViewHidden()
            }
        }
    }

    /**
     * Value-returning kinds produce their result directly; the side-effecting kinds return Unit
     * after invokeSecondary runs.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> {
            // Groups entries by key, using an EntryKey of key and value when the value is
            // non-null. For entries (a,null), (a,1), (a,null), key a gets the two null-valued
            // entries and EntryKey(a,1) gets one. Each group is a LinkedHashSet, so entries keep
            // their list order.
            val map = HashMap<Any, LinkedHashSet<*>>()
            val self = (capturedVar as EntrySource)
            val size = self.entries.size
            for (idx in 0 until size) {
                val entry = self.entries.get(idx) as KeyedEntry
                val keyPart = if (entry.value != null) {
                    EntryKey(entry.key, entry.value)
                } else entry.key
                var slot = map[keyPart]
                if (slot == null) {
                    slot = LinkedHashSet<Any>()
                    map[keyPart] = slot
                }
                (slot as LinkedHashSet<Any>).add(entry)
            }
            map
        }

        7 -> {
            // Fetches the system InputMethodManager through the view's context.
            val ctx = ((capturedVar as ViewHolder).view).context
            ctx.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        }

        // A BaseInputConnection on the view with fullEditor set to false.
        8 -> BaseInputConnection(((capturedVar as InputConnectionSource).view), false)
        9 -> DoubleFormatter.resolve(capturedVar as FormatSource)
        // The queue is created from the application context, so it is not tied to the lifetime of
        // the context passed in.
        11 -> Volley.newRequestQueue((capturedVar as android.content.Context).applicationContext)
        1, 2, 3, 4, 5, 10, 12 -> {
            invokeSecondary()
            Unit
        }

        else -> capturedVar
    }
}
