// Stand-in for androidx.fragment.app.FragmentManager: puts fragments into their containers in the host
// activity, passes the activity's resume and pause on to them, and brings the shown ones back after a recreation.
package androidx.fragment.app;

import android.app.Activity;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import app.sheet.ActivityHost;

public final class FragmentManager {
    private static final String SAVED = "fragment_manager:";
    public ActivityHost host;
    public final SparseArray<Fragment> shown = new SparseArray<>();
    public boolean resumed;

    public FragmentManager() {
    }

    public void execute(BackStackRecord record) {
        Activity activity = host.activity;
        ViewGroup container = activity.findViewById(record.mContainerId);
        Fragment old = shown.get(record.mContainerId);
        if (old == record.mFragment) return;
        // The old view goes at once and mExitAnim is ignored, unlike FragmentManager, which plays
        // the exit animation.
        if (old != null) remove(old, container);
        Fragment fragment = record.mFragment;
        fragment.mHost = activity;
        shown.put(record.mContainerId, fragment);
        // Only onCreateView, onViewCreated and onResume run here; onAttach, onCreate and onStart
        // are never called, and saved state is always null.
        View view = fragment.onCreateView(activity.getLayoutInflater(), container, null);
        fragment.mView = view;
        if (view != null) {
            container.addView(view);
            if (record.mEnterAnim != 0) view.startAnimation(AnimationUtils.loadAnimation(activity, record.mEnterAnim));
            fragment.onViewCreated(view, null);
        }
        if (resumed) fragment.onResume();
    }

    private void remove(Fragment fragment, ViewGroup container) {
        if (resumed) fragment.onPause();
        if (fragment.mView != null) {
            fragment.onDestroyView();
            if (container != null) container.removeView(fragment.mView);
        }
        fragment.mView = null;
        fragment.mHost = null;
    }

    public void dispatchResume() {
        resumed = true;
        for (int i = 0; i < shown.size(); i++) shown.valueAt(i).onResume();
    }

    public void dispatchPause() {
        resumed = false;
        for (int i = 0; i < shown.size(); i++) shown.valueAt(i).onPause();
    }

    public void dispatchDestroy() {
        for (int i = 0; i < shown.size(); i++) {
            Fragment fragment = shown.valueAt(i);
            if (fragment.mView != null) fragment.onDestroyView();
            fragment.mView = null;
            fragment.mHost = null;
        }
        shown.clear();
    }

    public void saveState(Bundle outState) {
        for (int i = 0; i < shown.size(); i++) outState.putString(SAVED + shown.keyAt(i), shown.valueAt(i).getClass().getName());
    }

    /** Shows again, as new instances, the fragments that were shown when the state was saved. */
    public void restoreState(Bundle savedState) {
        for (String key : savedState.keySet()) {
            if (!key.startsWith(SAVED)) continue;
            try {
                BackStackRecord record = new BackStackRecord(this);
                // A restored fragment gets no arguments or saved instance state back, unlike
                // FragmentManager, which restores both.
                record.doAddOp(Integer.parseInt(key.substring(SAVED.length())),
                        (Fragment) Class.forName(savedState.getString(key)).getDeclaredConstructor().newInstance(), null, BackStackRecord.OP_REPLACE);
                record.commitInternal(false);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Unable to restore fragment " + savedState.getString(key), e);
            }
        }
    }
}
