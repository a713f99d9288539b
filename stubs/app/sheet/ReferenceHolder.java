// Stand-in for androidx.activity.OnBackPressedCallback under the app's name.
package app.sheet;

import androidx.activity.OnBackPressedCallback;

public abstract class ReferenceHolder extends OnBackPressedCallback {
    public ReferenceHolder(boolean enabled) {
        super(enabled);
    }
}
