// Stand-in for androidx.activity.OnBackPressedCallback: a back handler that the activity's dispatcher runs while it is enabled.
package androidx.activity;

public abstract class OnBackPressedCallback {
    private final boolean enabled;

    public OnBackPressedCallback(boolean enabled) {
        this.enabled = enabled;
    }

    public abstract void handleOnBackPressed();

    public final boolean isEnabled() {
        return enabled;
    }
}
