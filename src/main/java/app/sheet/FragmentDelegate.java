package app.sheet;

import androidx.activity.OnBackPressedCallback;

import kotlin.jvm.functions.Function1;

public final class FragmentDelegate extends OnBackPressedCallback {
    public final int kind;
    public final Object object;

    public FragmentDelegate(Function1 stream, boolean enabled) {
        super(enabled);
        this.kind = 0;
        this.object = stream;
    }

    public FragmentDelegate(androidx.fragment.app.FragmentManager owner) {
        super(false);
        this.kind = 1;
        this.object = owner;
    }

    @Override
    public final void handleOnBackPressed() {
        // Kind 1 stands for the fragment manager's own back handling; with no back stack there is nothing to pop.
        if (kind == 0) ((Function1) object).invoke(this);
    }
}
