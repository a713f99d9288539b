/*
 * Bundles many unrelated deferred actions into one Runnable type. The constructor stores an
 * integer selector and an untyped target, and run() switches on the selector, casts the target to
 * the type that branch expects, and does that branch's work on it. The branches cover Compose
 * hover replay and accessibility diffing, activity recreation, lifecycle dispatch, media3 player
 * views, a typing-practice keyboard controller, and several Material components. An instance is
 * built to be posted to a handler, view or animator and run later on that thread; if the selector
 * and target types do not match, the cast throws a ClassCastException at run time. One branch
 * builds a new instance with selector 13 to chain a fade onto a scale animation.
 */
package app.sheet

import android.app.Activity
import android.graphics.Color
import android.graphics.SurfaceTexture
import android.os.Build
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.HapticFeedbackConstants
import android.view.MotionEvent
import android.view.Surface
import android.view.View
import android.widget.ScrollView
import android.widget.TextView
import androidx.compose.material.ripple.RippleHostView
import androidx.compose.ui.platform.AndroidComposeView
import androidx.media3.exoplayer.video.spherical.SphericalGLSurfaceView
import androidx.media3.ui.DefaultTimeBar
import androidx.media3.ui.PlayerControlView
import com.example.myapplication.R
import com.google.android.material.carousel.CarouselLayoutManager
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.android.material.textfield.TextInputLayout

/**
 * Runs one of several deferred actions on [target]; [id] selects which one.
 */
class DispatchRunnable(
    @JvmField val id: Int,
    @JvmField val target: Any
) : Runnable {
    /**
     * The casts are the only type check, so each selector must always be paired with a target of
     * the type its branch casts to. Selectors without a branch of their own, such as 2, 6 or 18,
     * fall into the else branch. That branch treats the target as a TextInputLayout and asks its
     * edit text for a new layout pass.
     */
    override fun run() {
        when (id) {
            0 -> {
                // Runs the stored runnable once and then clears the field, so running this
                // dispatcher again on the same holder does nothing. The field is cleared only
                // after run returns, so an exception from the runnable leaves it set.
                val holder = target as PendingRunnableHolder
                val pending = holder.pendingRunnable
                if (pending != null) {
                    pending.run()
                    holder.pendingRunnable = null
                }
            }
            // Passes the target to DeferredTask's static runPending, which does the actual work.
            1 -> DeferredTask.runPending(target as DeferredTask)
            3 -> RippleHostView.a(target as RippleHostView)
            4 -> {
                val composeView = target as AndroidComposeView
                // Resets hoverExitReceived before inspecting the stored event. previousMotionEvent
                // must be non-null here, or the !! throws a NullPointerException.
                composeView.hoverExitReceived = false
                val motionEvent = composeView.previousMotionEvent!!
                val actionMasked = motionEvent.actionMasked
                // The stored event must still have the hover-exit action. Any other action throws
                // an IllegalStateException rather than being sent to sendMotionEvent.
                if (actionMasked != MotionEvent.ACTION_HOVER_EXIT) {
                    throw IllegalStateException("The ACTION_HOVER_EXIT event was not cleared.")
                } else {
                    composeView.sendMotionEvent(motionEvent)
                }
            }
            5 -> {
                // Compares the current semantics nodes with the previous snapshot and
                // reports every difference as accessibility events.
                val delegate = target as ComposeAccessibilityDelegate
                // Runs before the semantics owner is read, so the comparisons below see the tree
                // as it stands after this layout pass.
                LayoutUtils.measureAndLayout(delegate.view)
                val enabled = delegate.isAccessibilityEnabled()
                val composeView = delegate.view
                // Structure-change events are sent only when accessibility is enabled, but content
                // capture is updated whenever a session exists. Both compare the current root with
                // previousSemanticsRoot, which this branch replaces at its end.
                if (enabled) {
                    delegate.sendStructureChangedEvents(composeView.getSemanticsOwner().a(), delegate.previousSemanticsRoot)
                }
                if (delegate.contentCaptureSession != null) {
                    delegate.updateContentCapture(composeView.getSemanticsOwner().a(), delegate.previousSemanticsRoot)
                }
                val currentNodes = delegate.currentSemanticsNodes()
                val scopes = delegate.scrollObservationScopes
                // Copies the scroll scopes and then empties the live list. The loop below re-adds
                // scopes only for nodes that still carry a scroll property: a scope found in the
                // copy is reused, and a missing one is created.
                val oldScopes = ArrayList(scopes)
                scopes.clear()
                val nodeIds = currentNodes.keys.iterator()
                val previousNodes = delegate.previousSemanticsNodes

                // Walks every current node id. A node with no entry in previousNodes counts as
                // new, and only its text is reported. Every other node is diffed property by
                // property.
                nodes@ while (nodeIds.hasNext()) {
                    val id = (nodeIds.next() as Number).toInt()
                    // A null result means there is no snapshot from the previous pass. A current
                    // id with no NodeWithBounds throws instead of being skipped.
                    val oldNode = previousNodes.get(id) as SemanticsNodeCopy?
                    val newNode = (currentNodes.get(id) as NodeWithBounds?)?.semanticsNode
                        ?: throw IllegalStateException("no value for specified key")
                    val nodeId = newNode.id
                    val config = newNode.unmergedConfig
                    // A new node sends one text-change event for each text entry in its config,
                    // using the first AnnotatedText of the list. It then jumps to the next node
                    // without the trailing content-changed event.
                    if (oldNode == null) {
                        val newEntries = config.iterator()
                        while (newEntries.hasNext()) {
                            val entry = newEntries.next() as Map.Entry<*, *>
                            val textKey = SemanticsKeys.text
                            if (entry.key == textKey) {
                                val texts = config.props.get(textKey) as List<*>?
                                val text = if (texts != null) texts.firstOrNull() as AnnotatedText? else null
                                delegate.sendTextContentChange(nodeId, text.toString())
                            }
                        }
                        continue@nodes
                    }

                    // For a known node, each property in the new unmerged config is compared with
                    // the old one. changed records whether the generic content-changed event must
                    // follow after the entry loop.
                    val oldConfig = oldNode.unmergedConfig
                    var changed = false
                    val entries = config.iterator()
                    entries@ while (entries.hasNext()) {
                        val entry = entries.next() as Map.Entry<*, *>
                        val horizontalScroll = SemanticsKeys.horizontalScroll
                        var newScope = false
                        // A node carrying a horizontal or a vertical scroll property gets its
                        // scope re-added to the live list on each pass. The scope is looked up by
                        // id in the old copy, or else created with the live list as its owner.
                        if (entry.key == horizontalScroll || entry.key == SemanticsKeys.verticalScroll) {
                            var scope = ScrollScopes.findById(id, oldScopes)
                            if (scope == null) {
                                scope = ScrollObservationScope(id, scopes)
                                newScope = true
                            }
                            scopes.add(scope)
                        }
                        // A newly created scroll scope is always handled, otherwise unchanged values are skipped
                        if (!newScope && entry.value == SemanticsConfigs.getOrNull(oldConfig, entry.key as SemanticsKey)) {
                            continue@entries
                        }
                        val key = entry.key as SemanticsKey
                        val textKey = SemanticsKeys.text
                        // Text changes compare only the first AnnotatedText of each list. A change
                        // that affects only later elements of the list therefore sends nothing
                        // here.
                        if (key == textKey) {
                            val oldTexts = SemanticsConfigs.getOrNull(oldConfig, textKey) as List<*>?
                            val oldText = if (oldTexts != null) oldTexts.firstOrNull() as AnnotatedText? else null
                            val newTexts = config.props.get(textKey) as List<*>?
                            val newText = if (newTexts != null) newTexts.firstOrNull() as AnnotatedText? else null
                            if (oldText != newText) {
                                delegate.sendTextContentChange(nodeId, newText.toString())
                            }
                        } else {
                            val paneTitle = SemanticsKeys.paneTitle
                            if (key == paneTitle) {
                                val title = entry.value as String
                                // A pane-title change is reported only when the old config already
                                // had a title. A pane that appears for the first time is announced
                                // later, when paneDisplayed is rebuilt.
                                if (oldConfig.props.containsKey(paneTitle)) {
                                    delegate.sendPaneChangeEvents(title, id, 8)
                                }
                            } else if (key == SemanticsKeys.stateDescription || key == SemanticsKeys.toggleableState) {
                                // State description and toggleable state each send two events for
                                // the virtual view, which differ only in the third argument: 64,
                                // then 0.
                                ComposeAccessibilityDelegate.sendEventForVirtualViewDefault(delegate, delegate.toVirtualViewId(id), 2048, 64, 8)
                                ComposeAccessibilityDelegate.sendEventForVirtualViewDefault(delegate, delegate.toVirtualViewId(id), 2048, 0, 8)
                            } else if (key == SemanticsKeys.progressRange) {
                                // A progress-range change sends the same pair of events as a state
                                // change.
                                ComposeAccessibilityDelegate.sendEventForVirtualViewDefault(delegate, delegate.toVirtualViewId(id), 2048, 64, 8)
                                ComposeAccessibilityDelegate.sendEventForVirtualViewDefault(delegate, delegate.toVirtualViewId(id), 2048, 0, 8)
                            } else {
                                val selected = SemanticsKeys.selected
                                val layoutNode = newNode.layoutNode
                                // For the selected key, a node whose merged role is missing or
                                // does not match role value 4 gets the first event of the pair and
                                // then the trailing one. A matching node that is now selected gets
                                // its own event with its descriptions and texts, and the entry
                                // ends there. A matching node that is no longer selected sends
                                // only the trailing event.
                                if (key == selected) {
                                    val role = SemanticsConfigs.getOrNull(newNode.mergedConfig(), SemanticsKeys.role) as RoleValue?
                                    val virtualViewId: Int
                                    if (role == null || !RoleValue.sameRole(role.value, 4)) {
                                        ComposeAccessibilityDelegate.sendEventForVirtualViewDefault(delegate, delegate.toVirtualViewId(id), 2048, 64, 8)
                                        virtualViewId = delegate.toVirtualViewId(id)
                                    } else {
                                        if (SemanticsConfigs.getOrNull(newNode.mergedConfig(), selected) == true) {
                                            val event = delegate.createEvent(delegate.toVirtualViewId(id), 4)
                                            // Builds a second node object with the flag set to
                                            // true and reads its merged config. Descriptions and
                                            // texts are each joined with commas, so descriptions
                                            // [a, b] become "a,b". A null list leaves that part of
                                            // the event unset.
                                            val mergedNode = SemanticsNodeInfo(newNode.outerSemanticsNode, true, layoutNode, config)
                                            val descriptions = SemanticsConfigs.getOrNull(mergedNode.mergedConfig(), SemanticsKeys.contentDescription) as List<*>?
                                            val description = if (descriptions != null) descriptions.joinToString(",") else null
                                            val texts = SemanticsConfigs.getOrNull(mergedNode.mergedConfig(), textKey) as List<*>?
                                            val text = if (texts != null) texts.joinToString(",") else null
                                            if (description != null) {
                                                event.setContentDescription(description)
                                            }
                                            if (text != null) {
                                                event.getText().add(text)
                                            }
                                            delegate.sendEvent(event)
                                            continue@entries
                                        }
                                        virtualViewId = delegate.toVirtualViewId(id)
                                    }
                                    ComposeAccessibilityDelegate.sendEventForVirtualViewDefault(delegate, virtualViewId, 2048, 0, 8)
                                } else if (key == SemanticsKeys.contentDescription) {
                                    val virtualViewId = delegate.toVirtualViewId(id)
                                    val descriptions = entry.value as List<String>
                                    // A content-description change passes the new list of strings
                                    // along with the event for the virtual view.
                                    delegate.sendEventForVirtualView(virtualViewId, 2048, 4, descriptions)
                                } else {
                                    val editableText = SemanticsKeys.editableText
                                    if (key == editableText) {
                                        // Editable text is diffed only when the node exposes a
                                        // setText action. Without one, a single generic event with
                                        // argument 2 is sent instead. A missing value on either
                                        // side counts as an empty string.
                                        if (config.props.containsKey(SemanticsActionKeys.setText)) {
                                            val oldValue: CharSequence = (oldConfig.props.get(editableText) as AnnotatedText?) ?: ""
                                            val newValue: CharSequence = (config.props.get(editableText) as AnnotatedText?) ?: ""
                                            val trimmed = ComposeAccessibilityDelegate.trimToSize(newValue)
                                            val oldLength = oldValue.length
                                            val newLength = newValue.length
                                            val common = if (oldLength > newLength) newLength else oldLength
                                            var start = 0
                                            // Finds the length of the common prefix. For old
                                            // "hello" and new "help", start stops at 3, after
                                            // "hel".
                                            while (start < common && oldValue[start] == newValue[start]) {
                                                start++
                                            }
                                            var end = 0
                                            // Counts the common suffix only within the characters
                                            // left after the prefix, so the prefix and suffix
                                            // never overlap. For "hello" and "help" the last
                                            // characters o and p differ, so end stays 0.
                                            while (end < common - start && oldValue[oldLength - 1 - end] == newValue[newLength - 1 - end]) {
                                                end++
                                            }
                                            // Continuing the example, removedCount = 5 - 0 - 3 = 2
                                            // (the "lo") and addedCount = 4 - 0 - 3 = 1 (the "p"),
                                            // both measured from index 3.
                                            val removedCount = oldLength - end - start
                                            val addedCount = newLength - end - start
                                            val oldSemanticsNode = oldNode.semanticsNode
                                            val setText = SemanticsActionKeys.setText
                                            // The password checks run only if the old node also
                                            // had setText. They detect whether the password
                                            // property appeared in, or disappeared from, the
                                            // merged config between the two snapshots.
                                            val becamePassword = if (oldSemanticsNode.unmergedConfig.props.containsKey(setText)) {
                                                val password = SemanticsKeys.password
                                                !oldSemanticsNode.mergedConfig().props.containsKey(password) && newNode.mergedConfig().props.containsKey(password)
                                            } else {
                                                false
                                            }
                                            val leftPassword = if (oldSemanticsNode.unmergedConfig.props.containsKey(setText)) {
                                                val password = SemanticsKeys.password
                                                oldSemanticsNode.mergedConfig().props.containsKey(password) && !newNode.mergedConfig().props.containsKey(password)
                                            } else {
                                                false
                                            }
                                            // An ordinary edit produces a text-changed event
                                            // carrying the diff counts, the before text and the
                                            // trimmed new text. Switching into or out of password
                                            // mode instead sends a selection event covering 0 to
                                            // the new length.
                                            val event = if (!becamePassword && !leftPassword) {
                                                val textChanged = delegate.createEvent(delegate.toVirtualViewId(id), 16)
                                                textChanged.setFromIndex(start)
                                                textChanged.setRemovedCount(removedCount)
                                                textChanged.setAddedCount(addedCount)
                                                textChanged.setBeforeText(oldValue)
                                                textChanged.getText().add(trimmed)
                                                textChanged
                                            } else {
                                                delegate.createTextSelectionChangedEvent(delegate.toVirtualViewId(id), 0, 0, newLength, trimmed)
                                            }
                                            event.setClassName("android.widget.EditText")
                                            delegate.sendEvent(event)
                                            // After a password switch, the same event object is
                                            // sent a second time, with its from and to indices
                                            // replaced by the current selection range.
                                            if (becamePassword || leftPassword) {
                                                val range = (config.getOrThrow(SemanticsKeys.selectionRange) as TextRangeValue).packedValue
                                                // The range packs two ints into one Long, with the
                                                // start in the high 32 bits and the end in the low
                                                // 32. A packed value of 0x0000000200000005 gives
                                                // from 2 and to 5.
                                                event.setFromIndex((range shr 32).toInt())
                                                event.setToIndex((range and 0xffffffffL).toInt())
                                                delegate.sendEvent(event)
                                            }
                                            continue@entries
                                        }
                                        ComposeAccessibilityDelegate.sendEventForVirtualViewDefault(delegate, delegate.toVirtualViewId(id), 2048, 2, 8)
                                    } else {
                                        val selectionRange = SemanticsKeys.selectionRange
                                        // A selection change reads the editable text, which
                                        // defaults to empty when absent. It sends a selection
                                        // event with the unpacked start and end, the text length
                                        // and the trimmed text, then calls onTextSelectionChanged
                                        // with the node id.
                                        if (key == selectionRange) {
                                            val annotated = config.props.get(editableText) as AnnotatedText?
                                            var text = ""
                                            if (annotated != null) {
                                                val raw = annotated.text
                                                if (raw != null) {
                                                    text = raw
                                                }
                                            }
                                            val range = config.getOrThrow(selectionRange) as TextRangeValue
                                            val virtualViewId = delegate.toVirtualViewId(id)
                                            val packed = range.packedValue
                                            delegate.sendEvent(
                                                delegate.createTextSelectionChangedEvent(
                                                    virtualViewId,
                                                    (packed shr 32).toInt(),
                                                    (packed and 0xffffffffL).toInt(),
                                                    text.length,
                                                    ComposeAccessibilityDelegate.trimToSize(text)
                                                )
                                            )
                                            delegate.onTextSelectionChanged(nodeId)
                                        } else if (key == horizontalScroll || key == SemanticsKeys.verticalScroll) {
                                            // A scroll-property change first notifies the delegate
                                            // about the node's layout subtree.
                                            delegate.notifySubtreeChanged(layoutNode)
                                            // The !! is safe to reach because the scope-tracking
                                            // step earlier in this same entry added a scope with
                                            // this id to the live list.
                                            val scope = ScrollScopes.findById(id, scopes)!!
                                            Casts.castToRemovedType(config.props.get(horizontalScroll))
                                            Casts.castToRemovedType(config.props.get(SemanticsKeys.verticalScroll))
                                            // Snapshot reads are observed only while the scope is
                                            // still held in its allScopes list. The callback is
                                            // built with selector 7 and is given both the scope
                                            // and the delegate.
                                            if (scope.allScopes.contains(scope)) {
                                                val snapshotObserver = delegate.view.getSnapshotObserver()
                                                val callback = DispatchCallback(7, scope, delegate)
                                                snapshotObserver.observeReads(scope, delegate.scrollObserver, callback)
                                            }
                                        } else if (key == SemanticsKeys.focused) {
                                            // Gaining focus sends an extra event of type 8 for the
                                            // node. Every focus change, true or false, also sends
                                            // the trailing event with argument 0.
                                            if (entry.value as Boolean) {
                                                delegate.sendEvent(delegate.createEvent(delegate.toVirtualViewId(nodeId), 8))
                                            }
                                            ComposeAccessibilityDelegate.sendEventForVirtualViewDefault(delegate, delegate.toVirtualViewId(nodeId), 2048, 0, 8)
                                        } else {
                                            val customActions = SemanticsActionKeys.customActions
                                            // If the node had no custom actions before, any
                                            // non-empty new list marks it changed, and an empty
                                            // list leaves the flag as it was. Label sets that
                                            // contain each other reset changed to false and skip
                                            // the entry.
                                            if (key == customActions) {
                                                val newActions = config.getOrThrow(customActions) as List<*>
                                                val oldActions = SemanticsConfigs.getOrNull(oldConfig, customActions) as List<*>?
                                                if (oldActions == null) {
                                                    if (!newActions.isEmpty()) {
                                                        changed = true
                                                    }
                                                    continue@entries
                                                }
                                                val newLabels = LinkedHashSet<Any?>()
                                                if (newActions.size > 0) {
                                                    Casts.castToRemovedType(newActions.get(0))
                                                    throw NullPointerException()
                                                }
                                                val oldLabels = LinkedHashSet<Any?>()
                                                if (oldActions.size > 0) {
                                                    Casts.castToRemovedType(oldActions.get(0))
                                                    throw NullPointerException()
                                                }
                                                if (newLabels.containsAll(oldLabels) && oldLabels.containsAll(newLabels)) {
                                                    changed = false
                                                    continue@entries
                                                }
                                            } else if (entry.value is AccessibilityActionValue) {
                                                // An action value counts as unchanged if it is the
                                                // same instance as the old one. It also counts as
                                                // unchanged if the old value has the same label and
                                                // both sides either have or lack an action.
                                                val action = entry.value as AccessibilityActionValue
                                                val oldValue = SemanticsConfigs.getOrNull(oldConfig, key)
                                                if (action === oldValue) {
                                                    changed = false
                                                    continue@entries
                                                }
                                                if (oldValue is AccessibilityActionValue) {
                                                    val oldLabel = oldValue.label
                                                    if (action.label == oldLabel) {
                                                        val oldAction = oldValue.action
                                                        val newAction = action.action
                                                        // The condition holds only when newAction and
                                                        // oldAction are both null or both non-null. For
                                                        // example, a label kept but an action lambda added
                                                        // makes it false, which marks the node changed.
                                                        if ((newAction != null || oldAction == null) && (newAction == null || oldAction != null)) {
                                                            changed = false
                                                            continue@entries
                                                        }
                                                    }
                                                }
                                            }
                                            // Any other property whose value differs from the old
                                            // config marks the node changed.
                                            changed = true
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // When no entry marked the node changed, the old unmerged config is scanned
                    // for keys that are absent from the new merged config. The node is skipped
                    // only if none are missing.
                    if (!changed) {
                        // A property that disappeared from the node also counts as a change
                        var missing = false
                        val oldEntries = oldConfig.iterator()
                        while (oldEntries.hasNext()) {
                            val oldEntry = oldEntries.next() as Map.Entry<*, *>
                            val merged = newNode.mergedConfig()
                            if (!merged.props.containsKey(oldEntry.key as SemanticsKey)) {
                                missing = true
                                break
                            }
                        }
                        if (!missing) {
                            continue@nodes
                        }
                    }
                    // A node reaches this point either because an entry set changed or because an
                    // old key is gone. Either way it gets exactly one content-changed event for
                    // its virtual view.
                    ComposeAccessibilityDelegate.sendEventForVirtualViewDefault(delegate, delegate.toVirtualViewId(id), 2048, 0, 8)
                }

                // Panes whose node vanished, or whose merged config no longer has a title, are
                // collected first and removed after the walk, so the set is not modified while
                // SetElementIterator traverses it. Each such pane sends an event with code 32,
                // using the title from the old snapshot, or null when there was no snapshot.
                val toRemove = SmallArraySet(0)
                val paneDisplayed = delegate.paneDisplayed
                val paneIterator = SetElementIterator(paneDisplayed)
                while (paneIterator.hasNext()) {
                    val paneId = (paneIterator.next() as Number).toInt()
                    val node = (delegate.currentSemanticsNodes().get(paneId) as NodeWithBounds?)?.semanticsNode
                    if (node != null && node.mergedConfig().props.containsKey(SemanticsKeys.paneTitle)) {
                        continue
                    }
                    toRemove.add(paneId)
                    val oldNode = previousNodes.get(paneId) as SemanticsNodeCopy?
                    val oldConfig = oldNode?.unmergedConfig
                    val title = if (oldNode != null && oldConfig != null) {
                        oldConfig.props.get(SemanticsKeys.paneTitle) as String?
                    } else {
                        null
                    }
                    delegate.sendPaneChangeEvents(title, paneId, 32)
                }
                val removeCount = toRemove.elementCount
                var index = 0
                while (index < removeCount) {
                    paneDisplayed.remove(toRemove.elements[index])
                    index++
                }

                // Rebuilds the snapshot map from every current node. A node with a pane title that
                // paneDisplayed did not already contain is announced with code 16. Because add
                // returns false for panes already in the set, those panes stay silent.
                previousNodes.clear()
                val currentEntries = delegate.currentSemanticsNodes().entries.iterator()
                while (currentEntries.hasNext()) {
                    val entry = currentEntries.next() as Map.Entry<*, *>
                    val nodeWithBounds = entry.value as NodeWithBounds
                    val mergedConfig = nodeWithBounds.semanticsNode.mergedConfig()
                    val paneTitle = SemanticsKeys.paneTitle
                    if (mergedConfig.props.containsKey(paneTitle) && paneDisplayed.add(entry.key as Int)) {
                        val paneId = (entry.key as Number).toInt()
                        val title = nodeWithBounds.semanticsNode.unmergedConfig.getOrThrow(paneTitle) as String
                        delegate.sendPaneChangeEvents(title, paneId, 16)
                    }
                    previousNodes.put(entry.key as Int, SemanticsNodeCopy(nodeWithBounds.semanticsNode, delegate.currentSemanticsNodes()))
                }
                // Storing the new root snapshot and clearing semanticsChangePending ends the pass.
                // The next run diffs against the state stored here.
                delegate.previousSemanticsRoot = SemanticsNodeCopy(composeView.getSemanticsOwner().a(), delegate.currentSemanticsNodes())
                delegate.semanticsChangePending = false
            }
            7 -> {
                // An activity that is already finishing is left untouched. From API level 28 the
                // platform recreate is called directly. Lower levels first try a reflective path.
                val activity = target as Activity
                val finishing = activity.isFinishing
                if (!finishing) {
                    val sdkInt = Build.VERSION.SDK_INT
                    if (sdkInt >= 28) {
                        activity.recreate()
                    } else {
                        // On API levels 26 and 27 the reflective requestRelaunchActivity method
                        // must have resolved. On every level below 28, at least one of the two
                        // performStopActivity lookups must also have resolved. Otherwise the code
                        // goes straight to a plain recreate.
                        val needsRelaunch = sdkInt == 26 || sdkInt == 27
                        val method = ActivityRecreatorHelper.requestRelaunchActivity
                        var recreated = false
                        if ((!needsRelaunch || method != null) &&
                            (ActivityRecreatorHelper.performStopActivity2Params != null || ActivityRecreatorHelper.performStopActivity3Params != null)
                        ) {
                            try {
                                // Both the activity token and the main-thread object are read
                                // reflectively. If either is null, recreated stays false and the
                                // fallback below runs.
                                val token = ActivityRecreatorHelper.tokenField.get(activity)
                                if (token != null) {
                                    val mainThread = ActivityRecreatorHelper.mainThreadField.get(activity)
                                    if (mainThread != null) {
                                        val application = activity.getApplication()
                                        val callbacks = RecreationCallbacks(activity)
                                        // The lifecycle callbacks are registered before
                                        // recreating, and a runnable with selector 2 holding the
                                        // token is queued on the main handler. The finally block
                                        // queues removal of the callbacks, so they are
                                        // unregistered even when the recreate or the invoke
                                        // throws.
                                        application.registerActivityLifecycleCallbacks(callbacks)
                                        val handler = ActivityRecreatorHelper.mainHandler
                                        handler.post(PostedRunnable(callbacks, token, 2))
                                        try {
                                            if (sdkInt != 26 && sdkInt != 27) {
                                                activity.recreate()
                                            } else {
                                                // Builds the nine arguments for
                                                // requestRelaunchActivity: the token first, then
                                                // nulls, an int 0 and false flags in the remaining
                                                // positions.
                                                val args = arrayOfNulls<Any>(9)
                                                args[0] = token
                                                val falseFlag = false
                                                args[1] = null
                                                args[2] = null
                                                args[3] = 0
                                                args[4] = falseFlag
                                                args[5] = null
                                                args[6] = null
                                                args[7] = falseFlag
                                                args[8] = falseFlag
                                                method.invoke(mainThread, *args)
                                            }
                                        } finally {
                                            val unregister = PostedRunnable(application, callbacks, 3)
                                            handler.post(unregister)
                                        }
                                        // recreated becomes true only after the token and main
                                        // thread were found and no throwable escaped. Any failure
                                        // inside the try, including a thrown exception, ends in
                                        // the plain recreate below.
                                        recreated = true
                                    }
                                }
                            } catch (th: Throwable) {
                                // Falls back to a plain recreate below.
                            }
                        }
                        if (!recreated) {
                            activity.recreate()
                        }
                    }
                }
            }
            8 -> {
                // ON_PAUSE is sent when resumedCounter is 0. ON_STOP is sent only when
                // startedCounter is also 0 and a pause has already been sent, so stop is never
                // dispatched before pause. pauseSent and stopSent record what has been dispatched.
                val tracker = target as AppLifecycleTracker
                if (tracker.resumedCounter == 0) {
                    tracker.pauseSent = true
                    tracker.registry.handleEvent(LifecycleEventType.ON_PAUSE)
                }
                if (tracker.startedCounter == 0 && tracker.pauseSent) {
                    tracker.registry.handleEvent(LifecycleEventType.ON_STOP)
                    tracker.stopSent = true
                }
            }
            9 -> {
                val sphericalGLSurfaceView = target as SphericalGLSurfaceView
                val surface = sphericalGLSurfaceView.surface
                if (surface != null) {
                    val listeners = sphericalGLSurfaceView.videoSurfaceListeners.iterator()
                    if (listeners.hasNext()) {
                        Casts.castToRemovedType(listeners.next())
                        throw NullPointerException()
                    }
                }
                // The SurfaceTexture is released before the Surface, each only if present. Both
                // fields are then set to null, so a later run finds nothing to release.
                val surfaceTexture = sphericalGLSurfaceView.surfaceTexture
                if (surfaceTexture != null) {
                    surfaceTexture.release()
                }
                if (surface != null) {
                    surface.release()
                }
                sphericalGLSurfaceView.surfaceTexture = null as SurfaceTexture?
                sphericalGLSurfaceView.surface = null as Surface?
            }
            10 -> {
                val defaultTimeBar = target as DefaultTimeBar
                // Ends an active scrub on the time bar, passing false to stopScrubbing.
                defaultTimeBar.stopScrubbing(false)
            }
            11 -> {
                val playerControlView = target as PlayerControlView
                // Only a control view that is visible and attached to a window is reset. The
                // position text shows a zero time unless the user is scrubbing.
                if (playerControlView.isVisible() && playerControlView.isAttachedToWindow) {
                    val textView = playerControlView.positionView
                    if (textView != null && !playerControlView.scrubbing) {
                        textView.setText(PlaybackTimes.formatTime(playerControlView.formatBuilder, playerControlView.formatter, 0L))
                    }
                    // The time bar's position and buffered position both go to 0, and any pending
                    // progress-update callback is removed.
                    val timeBar = playerControlView.timeBar
                    if (timeBar != null) {
                        timeBar.setPosition(0L)
                        timeBar.setBufferedPosition(0L)
                    }
                    playerControlView.removeCallbacks(playerControlView.updateProgressAction)
                }
            }
            12 -> {
                // Compares the typed text with the expected phrase and marks the first mismatch.
                val keyboardController = target as KeyboardController
                // Does nothing when there are no candidates. Otherwise wordIndex must be a valid
                // index into candidates, or get throws.
                if (!keyboardController.candidates.isEmpty()) {
                    val typed = keyboardController.editText.getText().toString()
                    val expected = keyboardController.candidates.get(keyboardController.wordIndex) as String
                    if (typed != expected) {
                        // Scans the shared prefix for the first differing character. A difference
                        // at the last typed character is ignored while accentPending or
                        // alternateMode is set. For example, typed "cas" against expected "cat"
                        // stops at mismatch 2; with either flag set, the scan runs out and
                        // mismatch becomes -1.
                        val common = Math.min(typed.length, expected.length)
                        var mismatch = 0
                        while (true) {
                            if (mismatch >= common) {
                                mismatch = -1
                                break
                            }
                            if (typed[mismatch] != expected[mismatch] &&
                                (mismatch != typed.length - 1 || !keyboardController.accentPending && !keyboardController.alternateMode)
                            ) {
                                break
                            }
                            mismatch++
                        }
                        // If the typed text matches all of a shorter expected word, the extra
                        // characters are marked starting at expected.length; "cats" against "cat"
                        // gives 3. Typed text that is a correct but shorter prefix keeps -1, so
                        // nothing is marked.
                        if (mismatch == -1 && typed.length > expected.length) {
                            mismatch = expected.length
                        }
                        // With suggestions enabled, every character from the mismatch to the end
                        // is colored red. The cursor is restored to its previous end afterwards,
                        // because setText moves the selection.
                        if (mismatch != -1 && keyboardController.suggestionsEnabled) {
                            val spannableString = SpannableString(typed)
                            spannableString.setSpan(ForegroundColorSpan(Color.RED), mismatch, typed.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                            val selectionEnd = keyboardController.editText.getSelectionEnd()
                            keyboardController.editText.setText(spannableString)
                            keyboardController.editText.setSelection(selectionEnd)
                            return
                        }
                        if (keyboardController.suggestionsEnabled && mismatch != -1) {
                            return
                        }
                        // When no mismatch is marked, the text is set again as a plain string,
                        // which drops any earlier red span. It is then drawn in black and the
                        // cursor position is kept.
                        val shownText = keyboardController.editText.getText().toString()
                        val shownSelectionEnd = keyboardController.editText.getSelectionEnd()
                        keyboardController.editText.setText(shownText)
                        keyboardController.editText.setSelection(shownSelectionEnd)
                        keyboardController.editText.setTextColor(Color.BLACK)
                        return
                    }
                    // On an exact match the text takes the parsed color and the view gives confirm
                    // haptic feedback. If the root view holds the successEmoji view, a random
                    // emoji grows from scale 0 to 1.5 over 300 ms, and a selector-13 instance
                    // fades it out when that animation ends.
                    keyboardController.editText.setTextColor(Color.parseColor("#4CAF50"))
                    keyboardController.editText.performHapticFeedback(HapticFeedbackConstants.CONFIRM)
                    val rootView = keyboardController.editText.getRootView()
                    val emojiView = rootView.findViewById<View>(R.id.successEmoji) as TextView?
                    if (emojiView != null) {
                        val emoji = keyboardController.emojiList.random() as CharSequence
                        emojiView.setText(emoji)
                        emojiView.setVisibility(View.VISIBLE)
                        emojiView.setAlpha(1.0f)
                        emojiView.setScaleX(0.0f)
                        emojiView.setScaleY(0.0f)
                        val scaleAnimator = emojiView.animate().scaleX(1.5f).scaleY(1.5f)
                        val timedAnimator = scaleAnimator.setDuration(300L)
                        val fadeOut = DispatchRunnable(13, emojiView)
                        timedAnimator.withEndAction(fadeOut).start()
                    }
                    // A follow-up runnable with selector 10 is posted 700 ms later on the
                    // controller's main handler. It receives the controller and the emoji view,
                    // which is null when the view was not found.
                    keyboardController.mainHandler.postDelayed(DelayedRunnable2(10, keyboardController, emojiView), 700L)
                }
            }
            13 -> {
                val textView = target as TextView
                // Fades the text view to full transparency over 300 ms. It serves as the end
                // action of the emoji scale animation above.
                textView.animate().alpha(0.0f).setDuration(300L).start()
            }
            14 -> {
                val homeFragment = target as HomeFragment
                // The daily tip card is hidden only while the fragment is still added, so a late
                // run on a removed fragment leaves its views alone.
                if (homeFragment.isAdded()) {
                    val tipCard = homeFragment.dailyTipCard
                    tipCard.setVisibility(View.GONE)
                }
            }
            15 -> {
                val scrollView = target as ScrollView
                // Scrolls the ScrollView to the bottom of its content.
                scrollView.fullScroll(View.FOCUS_DOWN)
            }
            16 -> {
                (target as MessageBar).dismissWithEvent(3)
            }
            17 -> {
                (target as CarouselLayoutManager).refreshKeylineState()
            }
            19 -> {
                (target as LayoutInvalidator).invalidate(true)
            }
            20 -> {
                // Clears posted first, which lets another settle callback be posted. While the
                // drag helper still reports that it is settling, settling continues toward
                // targetState. When it has stopped, or there is no helper, a sheet still in state
                // 2 is moved to targetState.
                val settleTracker = target as SettleTracker
                settleTracker.posted = false
                val behavior = settleTracker.behavior
                val sideSheetBehavior = behavior as SideSheetBehavior<*>
                val dragHelper = sideSheetBehavior.viewDragHelper
                if (dragHelper == null || !dragHelper.continueSettling()) {
                    if (sideSheetBehavior.state == 2) {
                        val state = settleTracker.targetState
                        sideSheetBehavior.setStateInternal(state)
                    }
                } else {
                    settleTracker.continueSettlingToState(settleTracker.targetState)
                }
            }
            21 -> {
                (target as StateUpdater).update(true)
            }
            22 -> {
                // Reads whether the dropdown popup is showing and passes that to
                // onPopupStateChanged before storing it. During the callback, popupShowing
                // therefore still holds the previous value.
                val fadeTarget = target as FadeTarget
                val dropdownView = fadeTarget.dropdownView
                val popupShowing = dropdownView.isPopupShowing()
                fadeTarget.onPopupStateChanged(popupShowing)
                fadeTarget.popupShowing = popupShowing
            }
            else -> (target as TextInputLayout).editText.requestLayout()
        }
    }
}
