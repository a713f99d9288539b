package app.sheet;

import android.view.MotionEvent;
import android.view.View;

import com.example.myapplication.RegisterActivity;

/** A touch on the eye icon of the password field (index 0) or the confirm field (index 1) shows or hides it. */
public final class PasswordToggleTouchListener implements View.OnTouchListener {
    public final RegisterActivity activity;
    public final int index;

    public PasswordToggleTouchListener(RegisterActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        return RegisterActivity.handleDrawableTouch(event, index == 0 ? activity.passwordField : activity.confirmPasswordField,
                new TogglePasswordAction(activity, index));
    }
}
