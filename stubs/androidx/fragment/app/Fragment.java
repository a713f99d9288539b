// Stand-in for androidx.fragment.app.Fragment: a piece of screen that FragmentManager puts into a container.
package androidx.fragment.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {
    /** The activity while the fragment is added, else null. */
    public Activity mHost;
    public View mView;

    public Fragment() {
    }

    /**
     * Always null; the library inflates a constructor-given layout id.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroyView() {
    }

    /**
     * The library also checks its added flag; here a host suffices.
     */
    public final boolean isAdded() {
        return mHost != null;
    }

    public Context getContext() {
        return mHost;
    }

    public final Context requireContext() {
        if (mHost == null) throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        return mHost;
    }

    public final Activity requireActivity() {
        if (mHost == null) throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        return mHost;
    }

    public final Resources getResources() {
        return requireContext().getResources();
    }

    public View getView() {
        return mView;
    }

    public void startActivity(Intent intent) {
        requireActivity().startActivity(intent);
    }
}
