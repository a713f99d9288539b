package app.sheet;

import android.view.View;

import com.example.myapplication.FormulaPracticeActivity;

/**
 * Focus change, told apart by kind. Kind 0 is the formula sheet's bar: when it takes focus, the sheet's keyboard shows
 * and types into the bar.
 */
public final class FocusChangeListener implements View.OnFocusChangeListener {
    public final int kind;
    public final Object host;

    public FocusChangeListener(int kind, Object host) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        switch (kind) {
            default: {
                FormulaPracticeActivity activity = (FormulaPracticeActivity) host;
                if (hasFocus) {
                    activity.keyboardRoot.setVisibility(View.VISIBLE);
                    activity.amharicController.setEditText(activity.etFormulaBar);
                }
                return;
            }
        }
    }
}
