// Stand-in for Compose UI's AndroidComposeViewAccessibilityDelegateCompat under the app's name: Compose's accessibility delegate: the semantics snapshots it compares and the events it sends for the changes.
package app.sheet;

import android.view.accessibility.AccessibilityEvent;

import androidx.compose.ui.platform.AndroidComposeView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;

/**
 * Events are stored in sentEvents and never reach the system, whereas Compose's delegate sends
 * them through the view's parent.
 */
public class ComposeAccessibilityDelegate {
    public final AndroidComposeView view;
    public Object contentCaptureSession;
    public final ArrayList<ScrollObservationScope> scrollObservationScopes = new ArrayList<>();
    public final HashMap<Integer, SemanticsNodeCopy> previousSemanticsNodes = new HashMap<>();
    public SemanticsNodeCopy previousSemanticsRoot;
    public final SmallArraySet paneDisplayed = new SmallArraySet(0);
    public Function1<Object, Object> scrollObserver;
    public boolean semanticsChangePending;
    public boolean accessibilityEnabled;
    public final Map<Integer, NodeWithBounds> semanticsNodes = new LinkedHashMap<>();
    public final ArrayList<AccessibilityEvent> sentEvents = new ArrayList<>();

    public ComposeAccessibilityDelegate(AndroidComposeView view) {
        this.view = view;
    }

    public boolean isAccessibilityEnabled() {
        return accessibilityEnabled;
    }

    public Map<Integer, NodeWithBounds> currentSemanticsNodes() {
        return semanticsNodes;
    }

    /**
     * Does nothing here, as do the content-capture, text-selection and subtree hooks below.
     */
    public void sendStructureChangedEvents(SemanticsNodeInfo node, SemanticsNodeCopy previous) {
    }

    public void updateContentCapture(SemanticsNodeInfo node, SemanticsNodeCopy previous) {
    }

    /**
     * Returns the id unchanged; Compose maps the root node's id to the host view id.
     */
    public int toVirtualViewId(int id) {
        return id;
    }

    public AccessibilityEvent createEvent(int virtualViewId, int eventType) {
        AccessibilityEvent event = AccessibilityEvent.obtain(eventType);
        event.setPackageName(view.getContext().getPackageName());
        event.setSource(view, virtualViewId);
        return event;
    }

    public boolean sendEvent(AccessibilityEvent event) {
        return sentEvents.add(event);
    }

    public boolean sendEventForVirtualView(int virtualViewId, int eventType, Integer contentChangeType, List<String> descriptions) {
        AccessibilityEvent event = createEvent(virtualViewId, eventType);
        if (contentChangeType != null) event.setContentChangeTypes(contentChangeType);
        if (descriptions != null) event.setContentDescription(String.join(",", descriptions));
        return sendEvent(event);
    }

    public static boolean sendEventForVirtualViewDefault(ComposeAccessibilityDelegate delegate, int virtualViewId, int eventType, int contentChangeType, int mask) {
        return delegate.sendEventForVirtualView(virtualViewId, eventType, (mask & 4) != 0 ? null : contentChangeType, null);
    }

    public void sendTextContentChange(int id, String text) {
        sendEventForVirtualView(toVirtualViewId(id), 2048, 2, null);
    }

    public void sendPaneChangeEvents(String title, int id, int changeType) {
        AccessibilityEvent event = createEvent(toVirtualViewId(id), 32);
        event.setContentChangeTypes(changeType);
        if (title != null) event.getText().add(title);
        sendEvent(event);
    }

    public AccessibilityEvent createTextSelectionChangedEvent(int virtualViewId, Integer fromIndex, Integer toIndex, Integer itemCount, CharSequence text) {
        AccessibilityEvent event = createEvent(virtualViewId, 8192);
        if (fromIndex != null) event.setFromIndex(fromIndex);
        if (toIndex != null) event.setToIndex(toIndex);
        if (itemCount != null) event.setItemCount(itemCount);
        if (text != null) event.getText().add(text);
        return event;
    }

    public void onTextSelectionChanged(int id) {
    }

    public void notifySubtreeChanged(Object layoutNode) {
    }

    /**
     * Unlike Compose, this does not step back one character to keep a surrogate pair whole.
     */
    public static CharSequence trimToSize(CharSequence text) {
        return text.length() <= 100000 ? text : text.subSequence(0, 100000);
    }
}
