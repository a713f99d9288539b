package app.sheet;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

/**
 * Switches the sheet's keyboard between its number keys and its letter keys. state.started is true while the number
 * keys show; the button names the keys it switches to.
 */
public final class ToggleModeListener implements View.OnClickListener {
    public final LaunchState state;
    public final Object host;
    public final LinearLayout numberContainer;
    public final LinearLayout alphaContainer;
    public final Button toggleButton;

    public ToggleModeListener(LaunchState state, Object host, LinearLayout numberContainer, LinearLayout alphaContainer, Button toggleButton) {
        this.state = state;
        this.host = host;
        this.numberContainer = numberContainer;
        this.alphaContainer = alphaContainer;
        this.toggleButton = toggleButton;
    }

    @Override
    public void onClick(View view) {
        state.started = !state.started;
        if (state.started) {
            numberContainer.setVisibility(View.VISIBLE);
            alphaContainer.setVisibility(View.GONE);
            toggleButton.setText("ABC");
        } else {
            numberContainer.setVisibility(View.GONE);
            alphaContainer.setVisibility(View.VISIBLE);
            toggleButton.setText("123");
        }
    }
}
