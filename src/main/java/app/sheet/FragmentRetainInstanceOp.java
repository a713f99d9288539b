/*
 * Fragment operation whose message says the retain-instance flag was being set when state is 1 and
 * read for any other state; it passes 0 as the first argument to FragmentOperation.
 */
package app.sheet;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

public final class FragmentRetainInstanceOp extends FragmentOperation {
    public FragmentRetainInstanceOp(Fragment fragment, int state) {
        super(0, fragment,
                (state == 1)
                        ? "Attempting to set retain instance for fragment " + fragment
                        : "Attempting to get retain instance for fragment " + fragment
        );
        Intrinsics.checkNotNullParameter(fragment, "fragment");
    }
}
