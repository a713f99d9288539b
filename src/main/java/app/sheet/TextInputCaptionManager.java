/*
 * Manages the caption row under a TextInputLayout. Captions of type 0 and 1 share a weighted
 * FrameLayout, other captions sit beside it in a horizontal LinearLayout, and captionCount decides
 * when the row is hidden. The visible caption is an int state resolved by getCaptionView: 1 for
 * error, 2 for helper, anything else for none. setCaptionState moves between states instantly or
 * with a staggered fade and slide built by addFadeAnimators, then asks the layout to refresh its
 * background, label and box state.
 */
package app.sheet;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.example.myapplication.R;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;

public final class TextInputCaptionManager {
    public AppCompatTextView errorView;
    public CharSequence errorText;
    public boolean errorEnabled;
    public int errorTextAppearance;
    public ColorStateList errorTextColor;
    public Animator currentAnimator;

    public AppCompatTextView helperTextView;
    public CharSequence helperText;
    public boolean helperEnabled;
    public int helperTextAppearance;
    public ColorStateList helperTextColor;
    /**
     * A caption appearing after another one starts this many pixels above its resting place and
     * slides down to 0.
     */
    public final float captionTranslationY;
    public final TextInputLayout inputLayout;
    public final Context context;
    public FrameLayout captionFrame;
    public LinearLayout captionLayout;
    /**
     * Counts caption views added and not yet removed; removeCaptionView hides the row when it
     * reaches 0.
     */
    public int captionCount;
    public CharSequence pendingErrorText;
    public int captionTextAppearance;
    public Typeface captionTypeface;
    public int currentState;
    public int nextState;
    public final int fadeOutDuration;
    public final int fadeInDuration;
    public final int translateDuration;
    public final TimeInterpolator translateInterpolator;
    public final TimeInterpolator fadeOutInterpolator;
    public final TimeInterpolator fadeInInterpolator;

    public TextInputCaptionManager(TextInputLayout inputLayout) {
        context = inputLayout.getContext();
        this.inputLayout = inputLayout;
        captionTranslationY = context.getResources().getDimensionPixelSize(R.dimen.design_textinput_caption_translate_y);
        // Each duration and interpolator is resolved from a theme motion attribute through
        // MaterialAttrs, which is also given a fixed number or a ColorBlender interpolator.
        translateDuration = MaterialAttrs.resolveDuration(context, R.attr.motionDurationShort4, 217);
        fadeInDuration = MaterialAttrs.resolveDuration(context, R.attr.motionDurationMedium4, 167);
        fadeOutDuration = MaterialAttrs.resolveDuration(context, R.attr.motionDurationShort4, 167);
        translateInterpolator = MaterialAttrs.resolveInterpolator(context, R.attr.motionEasingEmphasizedDecelerateInterpolator, ColorBlender.anticipateInterpolator);
        LinearInterpolator linearInterpolator = ColorBlender.linearInterpolator;
        fadeInInterpolator = MaterialAttrs.resolveInterpolator(context, R.attr.motionEasingEmphasizedDecelerateInterpolator, linearInterpolator);
        fadeOutInterpolator = MaterialAttrs.resolveInterpolator(context, R.attr.motionEasingLinearInterpolator, linearInterpolator);
    }

    public final void addCaptionView(TextView textView, int type) {
        // The row is built lazily on the first add; the frame gets width 0 and weight 1 so it
        // takes the space left by captions beside it.
        if (captionLayout == null && captionFrame == null) {
            captionLayout = new LinearLayout(context);
            captionLayout.setOrientation(LinearLayout.HORIZONTAL);
            final TextInputLayout inputLayout = this.inputLayout;
            inputLayout.addView(captionLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            captionFrame = new FrameLayout(context);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
            captionLayout.addView(captionFrame, layoutParams);
            // Padding depends on the edit text, so it is applied here only when one is attached.
            if (inputLayout.getEditText() != null) {
                updateCaptionPadding();
            }
        }
        // Types 0 and 1 stack inside the shared frame; any other type is appended to the row at
        // its natural size.
        if (type == 0 || type == 1) {
            captionFrame.setVisibility(View.VISIBLE);
            captionFrame.addView(textView);
        } else {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            captionLayout.addView(textView, layoutParams);
        }
        captionLayout.setVisibility(View.VISIBLE);
        captionCount++;
    }

    public final void updateCaptionPadding() {
        // Does nothing until the row exists and an edit text is attached. The captions then follow
        // the edit text's start and end padding; at a large font scale, fixed horizontal and top
        // dimensions replace them. The bottom padding is 0 in both cases.
        if (captionLayout != null) {
            final TextInputLayout inputLayout = this.inputLayout;
            if (inputLayout.getEditText() != null) {
                EditText editText2 = inputLayout.getEditText();
                boolean largeFontScale = MaterialAttrs.isLargeFontScale(context);
                LinearLayout linearLayout = captionLayout;
                final int paddingStart = editText2.getPaddingStart();
                int paddingStart2 = largeFontScale ? context.getResources().getDimensionPixelSize(R.dimen.material_helper_text_font_1_3_padding_horizontal) : paddingStart;
                int defaultPaddingTop = context.getResources().getDimensionPixelSize(R.dimen.material_helper_text_default_padding_top);
                int paddingTop = largeFontScale ? context.getResources().getDimensionPixelSize(R.dimen.material_helper_text_font_1_3_padding_top) : defaultPaddingTop;
                int paddingEnd = editText2.getPaddingEnd();
                linearLayout.setPaddingRelative(
                        paddingStart2,
                        paddingTop,
                        largeFontScale ? context.getResources().getDimensionPixelSize(R.dimen.material_helper_text_font_1_3_padding_horizontal) : paddingEnd,
                        0
                );
            }
        }
    }

    public final void cancelAnimator() {
        // Stops a running caption animation; currentAnimator keeps its reference afterwards.
        final Animator animator = this.currentAnimator;
        if (animator != null) {
            animator.cancel();
        }
    }

    public final void addFadeAnimators(ArrayList animators, boolean visible, TextView textView, final int indicatorState, final int from, final int to) {
        // Adds nothing for a missing or disabled caption, or for one that is neither leaving
        // (from) nor entering (to).
        if (textView == null || !visible) {
            return;
        }
        if ((indicatorState != to) && (indicatorState != from)) {
            return;
        }
        // An entering caption fades to 1 with the fade-in timing; a leaving one fades to 0 with
        // the fade-out timing.
        boolean showIndicator = indicatorState == to;
        float alpha = showIndicator ? 1.0F : 0.0F;
        ObjectAnimator fadeAnimator = ObjectAnimator.ofFloat(textView, View.ALPHA, alpha);
        fadeAnimator.setDuration((long) ((showIndicator ? fadeInDuration : fadeOutDuration)));
        fadeAnimator.setInterpolator(showIndicator ? fadeInInterpolator : fadeOutInterpolator);
        // When it replaces another caption, the entering one waits fadeOutDuration before fading
        // in and sliding down from -captionTranslationY to 0. Example: from error (1) to helper
        // (2), the error fades out first and the helper follows after that delay. From none (0),
        // the helper fades in at once without sliding.
        if (indicatorState == to && from != 0) {
            fadeAnimator.setStartDelay((long) fadeOutDuration);
        }
        animators.add(fadeAnimator);
        if (indicatorState == to && from != 0) {
            ObjectAnimator translationAnimator = ObjectAnimator.ofFloat(textView, View.TRANSLATION_Y,
                    - captionTranslationY, 0.0F);
            translationAnimator.setDuration((long) translateDuration);
            translationAnimator.setInterpolator(translateInterpolator);
            translationAnimator.setStartDelay((long) fadeOutDuration);
            animators.add(translationAnimator);
        }
    }

    public final TextView getCaptionView(int state) {
        if (state == 1) {
            return errorView;
        }
        if (state != 2) {
            return null;
        }
        return helperTextView;
    }

    public final void refreshErrorState() {
        TextView errorView2 = this.errorView;
        pendingErrorText = null;
        cancelAnimator();
        // While the error shows, the target becomes the helper if it is enabled and has non-empty
        // text, otherwise no caption; in other states nextState is left as it was.
        if (currentState == 1) {
            if (helperEnabled && !TextUtils.isEmpty(helperText)) {
                nextState = 2;
            } else {
                nextState = 0;
            }
        }
        setCaptionState(currentState, shouldAnimateCaption(errorView2, ""), nextState);
    }

    public final void removeCaptionView(TextView textView, int type) {
        ViewGroup viewGroup = captionLayout;
        if (viewGroup == null) {
            return;
        }
        FrameLayout frameLayout2;
        if ((type != 0 && type != 1) || (frameLayout2 = captionFrame) == null) {
            viewGroup.removeView(textView);
        } else {
            frameLayout2.removeView(textView);
        }
        int i = captionCount - 1;
        captionCount = i;
        final LinearLayout linearLayout = captionLayout;
        // Once the last caption is removed the row is set to GONE, so it takes no space.
        if (i == 0) {
            linearLayout.setVisibility(View.GONE);
        }
    }


    public final boolean shouldAnimateCaption(TextView textView, CharSequence captionText) {
        final TextInputLayout inputLayout = this.inputLayout;
        // Animates only when the layout is laid out and enabled, and the state changes, the view
        // is missing or its text differs from captionText.
        return inputLayout.isLaidOut() && inputLayout.isEnabled() && (nextState != currentState || textView == null || !TextUtils.equals(textView.getText(), captionText));
    }


    public final void setCaptionState(int from, boolean animate, int to) {
        // Returning here also skips the TextInputLayout refresh at the end.
        if (from == to) {
            return;
        }
        if (animate) {
            // The set is stored so cancelAnimator can stop it, and the start delays create the
            // stagger. currentState is not assigned on this path; CaptionAnimatorListener receives
            // the target state and both views.
            AnimatorSet fadeAnimatorSet = new AnimatorSet();
            this.currentAnimator = fadeAnimatorSet;
            final ArrayList<Animator> animators = new ArrayList<>();
            addFadeAnimators(animators, helperEnabled, helperTextView, 2, from, to);
            addFadeAnimators(animators, errorEnabled, errorView, 1, from, to);
            fadeAnimatorSet.playTogether(animators);
            final TextView fromView = getCaptionView(from);
            final TextView toView = getCaptionView(to);
            fadeAnimatorSet.addListener(new CaptionAnimatorListener(this, to, fromView, from, toView));
            fadeAnimatorSet.start();
        } else if (from != to) {
            // Without animation, the target appears at full alpha and the old caption becomes
            // INVISIBLE, keeping its space; leaving the error state also clears the error view's
            // text.
            if (to != 0) {
                final TextView toView = getCaptionView(to);
                if (toView != null) {
                    toView.setVisibility(View.VISIBLE);
                    toView.setAlpha(1.0F);
                }
            }
            if (from != 0) {
                final TextView fromView = getCaptionView(from);
                if (fromView != null) {
                    fromView.setVisibility(View.INVISIBLE);
                    if (from == 1) {
                        fromView.setText(null);
                    }
                }
            }
            currentState = to;
        }
        // Runs after both paths, so the TextInputLayout's background, label and box state match
        // the new caption state.
        final TextInputLayout inputLayout = this.inputLayout;
        inputLayout.updateEditTextBackground();
        inputLayout.updateLabelState(animate, false);
        inputLayout.updateTextInputBoxState();
    }
}
