/*
 * One click listener shared by many screens: the mode given at construction picks the branch of
 * onClick, and each branch casts target to its own type, so a mismatched pair throws
 * ClassCastException. Branches toggle password masking, drive a player settings popup, route
 * course enrolment, validate and queue password-reset requests, reload courses, dismiss a dialog,
 * flip typing guidance and clear a field. A required view that is still null ends the click
 * through Intrinsics.throwUninitializedPropertyAccessException instead of a NullPointerException.
 */
package app.sheet;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.media3.ui.PlayerControlView;

import com.android.volley.Request;
import com.example.myapplication.CourseDetailActivity;
import com.example.myapplication.ForgotPasswordActivity;
import com.example.myapplication.LoginActivity;
import com.example.myapplication.PendingActivity;
import com.example.myapplication.ResetPasswordActivity;
import com.example.myapplication.amharic_typing;

import java.util.UUID;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class EnrollClickListener implements View.OnClickListener {
    /**
     * The object the chosen branch acts on; its runtime type must match what the case for mode
     * casts it to.
     */
    public final Object target;
    /**
     * Mode values 1 to 12 have their own case; 0 and any value outside that range fall to the
     * default password-toggle branch.
     */
    public final int mode;

    public EnrollClickListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        boolean hasPasswordTransformationMethod;
        switch (this.mode) {
            // Flips the field between masked and plain text: an installed
            // PasswordTransformationMethod is removed, otherwise the shared instance is installed.
            default:
                PasswordToggleHelper toggleHelper = (PasswordToggleHelper) this.target;
                if (toggleHelper.passwordField != null) {
                    // The selection end is read before the swap and set back afterwards so the
                    // cursor stays where the user left it.
                    int selEnd = toggleHelper.passwordField.getSelectionEnd();
                    TransformationMethod transformationMethod;
                    hasPasswordTransformationMethod = toggleHelper.passwordField != null
                            && toggleHelper.passwordField.getTransformationMethod() instanceof PasswordTransformationMethod;
                    if (hasPasswordTransformationMethod) {
                        transformationMethod = null;
                    } else {
                        transformationMethod = PasswordTransformationMethod.getInstance();
                    }
                    toggleHelper.passwordField.setTransformationMethod(transformationMethod);
                    // A negative selection end means there was no selection, so nothing is
                    // restored.
                    if (selEnd >= 0) {
                        toggleHelper.passwordField.setSelection(selEnd);
                    }
                    // The icon is refreshed after the method changes so it reflects the new masked
                    // or plain state.
                    toggleHelper.refreshIcon();
                    return;
                }
                // With no password field the click is ignored.
                return;
            case 1:
                // Handles a row in the player's settings list; both popups opened below are
                // anchored to the control view's settings button.
                PlayerViewHolder playerViewHolder = (PlayerViewHolder) this.target;
                PlayerControlView playerControlView = playerViewHolder.controlView;
                View anchorView = playerControlView.settingsButton;
                // Item positions 0 and 1 each show the settings window with their own adapter. Any other position
                // dismisses it.
                switch (playerViewHolder.getBindingAdapterPosition()) {
                    case 0:
                        playerControlView.displaySettingsWindow(playerControlView.playbackSpeedAdapter, anchorView);
                        return;
                    case 1:
                        playerControlView.displaySettingsWindow(playerControlView.audioTrackSelectionAdapter, anchorView);
                        return;
                    default:
                        playerControlView.settingsWindow.dismiss();
                        return;
                }
            case 2:
                ControlViewHolder controlViewHolder = (ControlViewHolder) this.target;
                controlViewHolder.getClass();
                float[] playbackSpeeds = PlayerControlView.PLAYBACK_SPEEDS;
                controlViewHolder.parent.getClass();
                return;
            case 3:
                CourseDetailActivity courseDetailActivity = (CourseDetailActivity) this.target;
                // A userId of 0 is treated as not logged in, so the login screen opens instead of
                // any enrolment step.
                if (courseDetailActivity.userId == 0) {
                    courseDetailActivity.startActivity(new Intent(courseDetailActivity, LoginActivity.class));
                } else if (Intrinsics.areEqual(courseDetailActivity.enrollStatus, "pending")) {
                    Intent intent = new Intent(courseDetailActivity, PendingActivity.class);
                    intent.putExtra("course_id", courseDetailActivity.courseId);
                    courseDetailActivity.startActivity(intent);
                } else if (!Intrinsics.areEqual(courseDetailActivity.enrollStatus, "approved")) {
                    // Statuses other than pending and approved ask for confirmation; the message
                    // is a fixed prefix, the current course title and a question mark.
                    androidx.appcompat.app.AlertDialog.Builder dialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(courseDetailActivity).setTitle("\u121d\u12dd\u1308\u1263 \u1202\u12f0\u1275");
                    StringBuilder stringBuilder = new StringBuilder("\u1208\u1218\u1218\u12dd\u1308\u1265 \u12dd\u130d\u1301 \u1260 ");
                    TextView textView = courseDetailActivity.courseTitle;
                    if (textView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("courseTitle");
                        throw null;
                    }
                    stringBuilder.append(textView.getText());
                    stringBuilder.append('?');
                    dialogBuilder.params.message = stringBuilder.toString();
                    // Only the positive button does work, handing the activity to
                    // DialogClickListener in mode 0; the negative button has no listener and just
                    // closes the dialog.
                    dialogBuilder.setPositiveButton("\u12a0\u12ce", new DialogClickListener(courseDetailActivity, 0));
                    dialogBuilder.setNegativeButton("\u12a0\u12ed", null);
                    dialogBuilder.show();
                    return;
                } else {
                    // An approved enrolment needs no action, so the click does nothing.
                    return;
                }
                return;
            // Validates the trimmed email before sending: empty input shows a toast, input that
            // fails Android's EMAIL_ADDRESS pattern gets an error on the field and focus, and only
            // a valid address is sent.
            case 4:
                ForgotPasswordActivity forgotPasswordActivity = (ForgotPasswordActivity) this.target;
                TextView emailField = forgotPasswordActivity.emailInput;
                if (emailField != null) {
                    // Trimming first means input of only spaces counts as empty and gets the
                    // toast, not the format error.
                    String email = StringsKt.trim(emailField.getText().toString()).toString();
                    if (email.length() == 0) {
                        Toast.makeText(forgotPasswordActivity, "Enter your email", Toast.LENGTH_SHORT).show();
                        return;
                    } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                        EditText editText = forgotPasswordActivity.emailInput;
                        if (editText != null) {
                            editText.setError("Enter a valid email address");
                            editText = forgotPasswordActivity.emailInput;
                            if (editText != null) {
                                editText.requestFocus();
                                return;
                            }
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("edtEmail");
                        throw null;
                    } else {
                        View sendButton = forgotPasswordActivity.sendResetButton;
                        if (sendButton != null) {
                            // The send button is disabled and the progress view shown before
                            // queuing, so the button cannot be tapped again until something
                            // re-enables it.
                            sendButton.setEnabled(false);
                            View progressView = forgotPasswordActivity.resetProgress;
                            if (progressView != null) {
                                progressView.setVisibility(View.VISIBLE);
                                // A per-install device id lives in the app_prefs file; the first
                                // reset generates a random UUID and stores it with apply, and
                                // later requests reuse that stored value.
                                SharedPreferences sharedPrefs = forgotPasswordActivity.getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
                                String deviceId = sharedPrefs.getString("device_uuid", null);
                                if (deviceId == null) {
                                    deviceId = UUID.randomUUID().toString();
                                    sharedPrefs.edit().putString("device_uuid", deviceId).apply();
                                }
                                Intrinsics.checkNotNull(deviceId);
                                Request request = new PasswordRequest(email, deviceId, new ForgotPasswordCallback(forgotPasswordActivity), new ForgotPasswordCallback(forgotPasswordActivity));
                                // Tagging the request with the activity's requestTag lets requests
                                // queued under that tag be found later, for example by Volley's
                                // cancelAll.
                                request.tag = forgotPasswordActivity.requestTag;
                                RequestQueueHolder.Companion.getInstance(forgotPasswordActivity).getRequestQueue().add(request);
                                return;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("progressBar");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("btnSendReset");
                        throw null;
                    }
                }
                Intrinsics.throwUninitializedPropertyAccessException("edtEmail");
                throw null;
            // Case 5 reloads the fragment's course list; case 6 dismisses the dialog passed as
            // target.
            case 5:
                HomeFragment homeFragment = (HomeFragment) this.target;
                homeFragment.loadAllCourses();
                return;
            case 6:
                ((AlertDialog) this.target).dismiss();
                return;
            // Both password fields are read and trimmed before comparing, so 'abc ' and 'abc'
            // count as matching.
            case 7:
                ResetPasswordActivity resetPasswordActivity = (ResetPasswordActivity) this.target;
                EditText newPasswordField = resetPasswordActivity.newPasswordField;
                if (newPasswordField != null) {
                    String newPassword = StringsKt.trim(newPasswordField.getText().toString()).toString();
                    EditText confirmPasswordField = resetPasswordActivity.confirmPasswordField;
                    if (confirmPasswordField != null) {
                        String confirmPassword = StringsKt.trim(confirmPasswordField.getText().toString()).toString();
                        String message;
                        // An empty field takes priority over a mismatch; both paths share the one
                        // toast below and send nothing.
                        if (newPassword.length() == 0 || confirmPassword.length() == 0) {
                            message = "Fill all fields";
                        } else if (Intrinsics.areEqual(newPassword, confirmPassword)) {
                            // Only non-empty matching values build a PasswordRequest, which is
                            // queued on the activity's shared request queue.
                            PasswordRequest resetRequest = new PasswordRequest(resetPasswordActivity, newPassword, new ResetPasswordCallback(resetPasswordActivity), new ResetPasswordCallback(resetPasswordActivity));
                            RequestQueueHolder.Companion.getInstance(resetPasswordActivity).getRequestQueue().add(resetRequest);
                            return;
                        } else {
                            message = "Passwords do not match";
                        }
                        Toast.makeText(resetPasswordActivity, message, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("edtConfirmPassword");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("edtNewPassword");
                throw null;
            case 8:
                CourseItemHolder courseItemHolder = (CourseItemHolder) this.target;
                // The toast takes its context from the holder's item view, since the holder itself
                // is not a Context.
                Toast.makeText(courseItemHolder.itemView.getContext(), "\u12ed\u1205 \u1275\u121d\u1205\u122d\u1275 \u1260\u1245\u122d\u1265 \u1240\u1295 \u12ed\u1208\u1240\u1243\u120d!", Toast.LENGTH_SHORT).show();
                return;
            case 9:
                amharic_typing typingActivity = (amharic_typing) this.target;
                // The keyboard field is checked before use and read again after the toggle; a null
                // at either point ends the click with the uninitialized-property exception.
                KeyboardController keyboardController = typingActivity.keyboard;
                if (keyboardController == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("keyboard");
                    throw null;
                }
                // suggestionsEnabled flips on every click, and refresh runs before the button label and
                // colour change.
                keyboardController.suggestionsEnabled ^= true;
                keyboardController.updateSuggestions();
                KeyboardController currentKeyboard = typingActivity.keyboard;
                View guideView;
                if (currentKeyboard == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("keyboard");
                    throw null;
                } else if (currentKeyboard.suggestionsEnabled) {
                    TextView guideButton = typingActivity.guideButton;
                    if (guideButton != null) {
                        guideButton.setText("\u12a5\u1308\u12db/Guide ON");
                        guideView = typingActivity.guideButton;
                        if (guideView != null) {
                            guideView.setBackgroundColor(Color.parseColor("#4CAF50"));
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("guideBtn");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("guideBtn");
                    throw null;
                } else {
                    TextView guideButton = typingActivity.guideButton;
                    if (guideButton != null) {
                        guideButton.setText("\u12a5\u1308\u12db/Guide OFF");
                        guideView = typingActivity.guideButton;
                        if (guideView != null) {
                            guideView.setBackgroundColor(Color.parseColor("#9E9E9E"));
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("guideBtn");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("guideBtn");
                    throw null;
                }
            case 10:
                ((ActionTarget) this.target).performAction();
                throw null;
            // Clears the text in place through the field's Editable, then updates the icon; a null
            // Editable skips the clear but still updates the icon, and a missing field ignores the
            // click.
            case 11:
                ClearTextHelper clearTextHelper = (ClearTextHelper) this.target;
                EditText textField = clearTextHelper.textField;
                if (textField != null) {
                    Editable text = textField.getText();
                    if (text != null) {
                        text.clear();
                    }
                    clearTextHelper.updateIcon();
                    return;
                }
                return;
            case 12:
                ((FadeTarget) this.target).handleClick();
                return;
        }
    }
}
