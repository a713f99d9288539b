/*
 * Per-item accessibility delegate for list items. Each callback looks up the host view in a weak
 * map and forwards to the delegate registered there, or to the default AccessibilityDelegateCompat
 * behaviour when none is registered. Node info and actions first check the owning
 * RecyclerViewAccessibilityDelegate: when recyclerViewDelegate.m.O() is true or m has no layout
 * manager, only the default behaviour runs. Otherwise node info is filled first by the layout
 * manager's X, then by the per-view or default delegate.
 */
package app.sheet;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.core.view.accessibility.AccessibilityNodeProviderCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.WeakHashMap;

public final class ItemDelegate extends AccessibilityDelegateCompat {
    /**
     * The owner consulted by onInitializeAccessibilityNodeInfo and performAccessibilityAction
     * before any per-view delegate.
     */
    public final RecyclerViewAccessibilityDelegate recyclerViewDelegate;
    /**
     * This class only reads the map. Weak keys let an entry disappear once its view is otherwise
     * unreachable, and a missing entry means the superclass handles the call.
     */
    public final WeakHashMap delegates = new WeakHashMap();

    public ItemDelegate(RecyclerViewAccessibilityDelegate recyclerViewDelegate) {
        this.recyclerViewDelegate = recyclerViewDelegate;
    }

    @Override
    public final boolean dispatchPopulateAccessibilityEvent(View host, AccessibilityEvent event) {
        AccessibilityDelegateCompat accessibilityDelegateCompat = (AccessibilityDelegateCompat) this.delegates.get(host);
        // The same lookup-then-fallback shape repeats in each event method below: a registered
        // delegate replaces the default and never runs alongside it.
        return accessibilityDelegateCompat != null ? accessibilityDelegateCompat.dispatchPopulateAccessibilityEvent(host, event) : super.dispatchPopulateAccessibilityEvent(host, event);
    }

    @Override
    public final AccessibilityNodeProviderCompat getAccessibilityNodeProvider(View host) {
        AccessibilityDelegateCompat accessibilityDelegateCompat = (AccessibilityDelegateCompat) this.delegates.get(host);
        return accessibilityDelegateCompat != null ? accessibilityDelegateCompat.getAccessibilityNodeProvider(host) : super.getAccessibilityNodeProvider(host);
    }

    @Override
    public final void onInitializeAccessibilityEvent(View host, AccessibilityEvent event) {
        AccessibilityDelegateCompat accessibilityDelegateCompat = (AccessibilityDelegateCompat) this.delegates.get(host);
        if (accessibilityDelegateCompat != null) {
            accessibilityDelegateCompat.onInitializeAccessibilityEvent(host, event);
        } else {
            super.onInitializeAccessibilityEvent(host, event);
        }
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
        RecyclerViewAccessibilityDelegate recyclerViewDelegate = this.recyclerViewDelegate;
        // In this state, neither the layout manager nor a per-view delegate is consulted.
        if (recyclerViewDelegate.m.O() || recyclerViewDelegate.m.getLayoutManager() == null) {
            super.onInitializeAccessibilityNodeInfo(host, info);
            return;
        }
        // Order matters: the layout manager writes first, then the per-view or default delegate
        // adds to the same info object and may change what was written.
        recyclerViewDelegate.m.getLayoutManager().X(host, info);
        AccessibilityDelegateCompat accessibilityDelegateCompat = (AccessibilityDelegateCompat) this.delegates.get(host);
        if (accessibilityDelegateCompat != null) {
            accessibilityDelegateCompat.onInitializeAccessibilityNodeInfo(host, info);
        } else {
            super.onInitializeAccessibilityNodeInfo(host, info);
        }
    }

    @Override
    public final void onPopulateAccessibilityEvent(View host, AccessibilityEvent event) {
        AccessibilityDelegateCompat accessibilityDelegateCompat = (AccessibilityDelegateCompat) this.delegates.get(host);
        if (accessibilityDelegateCompat != null) {
            accessibilityDelegateCompat.onPopulateAccessibilityEvent(host, event);
        } else {
            super.onPopulateAccessibilityEvent(host, event);
        }
    }

    @Override
    public final boolean onRequestSendAccessibilityEvent(ViewGroup host, View child, AccessibilityEvent event) {
        // The lookup key is the parent host, not the child that raised the event.
        AccessibilityDelegateCompat accessibilityDelegateCompat = (AccessibilityDelegateCompat) this.delegates.get(host);
        return accessibilityDelegateCompat != null ? accessibilityDelegateCompat.onRequestSendAccessibilityEvent(host, child, event) : super.onRequestSendAccessibilityEvent(host, child, event);
    }

    @Override
    public final boolean performAccessibilityAction(View host, int action, Bundle args) {
        RecyclerViewAccessibilityDelegate recyclerViewDelegate = this.recyclerViewDelegate;
        // Skips the per-view delegate entirely in the same state that skips layout-manager node
        // info.
        if (recyclerViewDelegate.m.O() || recyclerViewDelegate.m.getLayoutManager() == null) {
            return super.performAccessibilityAction(host, action, args);
        }
        AccessibilityDelegateCompat accessibilityDelegateCompat = (AccessibilityDelegateCompat) this.delegates.get(host);
        if (accessibilityDelegateCompat != null) {
            // A false result from a registered delegate does not fall back to the superclass;
            // handling ends at the false below.
            if (accessibilityDelegateCompat.performAccessibilityAction(host, action, args)) {
                return true;
            }
        } else if (super.performAccessibilityAction(host, action, args)) {
            return true;
        }
        RecyclerView.Recycler recycler = recyclerViewDelegate.m.getLayoutManager().b.l;
        // Reached only when neither the per-view delegate nor the default handled the action.
        return false;
    }

    @Override
    public final void sendAccessibilityEvent(View host, int eventType) {
        AccessibilityDelegateCompat accessibilityDelegateCompat = (AccessibilityDelegateCompat) this.delegates.get(host);
        if (accessibilityDelegateCompat != null) {
            accessibilityDelegateCompat.sendAccessibilityEvent(host, eventType);
        } else {
            super.sendAccessibilityEvent(host, eventType);
        }
    }

    @Override
    public final void sendAccessibilityEventUnchecked(View host, AccessibilityEvent event) {
        AccessibilityDelegateCompat accessibilityDelegateCompat = (AccessibilityDelegateCompat) this.delegates.get(host);
        if (accessibilityDelegateCompat != null) {
            accessibilityDelegateCompat.sendAccessibilityEventUnchecked(host, event);
        } else {
            super.sendAccessibilityEventUnchecked(host, event);
        }
    }
}
