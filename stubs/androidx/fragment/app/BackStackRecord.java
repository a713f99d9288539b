// Stand-in for androidx.fragment.app.BackStackRecord: one fragment transaction, run by FragmentManager.
package androidx.fragment.app;

public class BackStackRecord {
    public static final int OP_REPLACE = 2;
    public final FragmentManager mManager;
    public int mEnterAnim;
    public int mExitAnim;
    public int mPopEnterAnim;
    public int mPopExitAnim;
    public int mContainerId;
    public Fragment mFragment;

    public BackStackRecord(FragmentManager manager) {
        this.mManager = manager;
    }

    public void doAddOp(int containerViewId, Fragment fragment, String tag, int opcmd) {
        mContainerId = containerViewId;
        mFragment = fragment;
    }

    /** Runs the transaction now; there is no back stack, so it returns -1 as an un-stacked commit does. */
    public int commitInternal(boolean allowStateLoss) {
        mManager.execute(this);
        return -1;
    }
}
