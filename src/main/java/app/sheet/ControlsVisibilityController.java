/*
 * Drives the show and hide animations and the auto-hide timing of a Media3 PlayerControlView's
 * controls. The constructor looks up the child views by id and builds 250 ms animator sets that
 * slide the progress bar and bottom bar vertically. One fade-out and one fade-in value animator
 * are shared between those sets. An integer state picks which animator refreshVisibility starts
 * and which runnable resetHideTimeout posts. setState also sets the whole control view GONE in
 * state 2 and refreshes the view's visibility listeners whenever the state actually changes.
 */
package app.sheet;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

import androidx.media3.ui.PlayerControlView;

import com.example.myapplication.R;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ControlsVisibilityController extends PlayerController {
    public final PlayerControlView playerView;
    /**
     * The runnables differ only by their integer code. The last four are hide callbacks:
     * cancelHideCallbacks removes all four, and resetHideTimeout posts at most one of them.
     */
    public final ControlsRunnable progressRunnable = new ControlsRunnable(this, 0);
    public final ControlsRunnable timeoutHideRunnable = new ControlsRunnable(this, 1);
    public final ControlsRunnable timeoutHideAfterShow = new ControlsRunnable(this, 2);
    public final ControlsRunnable autoHideRunnable = new ControlsRunnable(this, 3);
    public final ControlsRunnable autoHideDelayedRunnable = new ControlsRunnable(this, 4);
    public final VisibilityUpdater visibilityUpdater = new VisibilityUpdater(1, this);
    /**
     * Set by refreshVisibility when it is called in state 3, in place of starting an animation.
     */
    public boolean hidePending;
    public boolean isMinimalMode;
    /**
     * When false, refreshVisibility starts no animator and resetHideTimeout posts only
     * autoHideDelayedRunnable.
     */
    public boolean animationEnabled = true;
    /**
     * Values 0 to 4 are used. In this class only setState writes it, and setState also toggles the
     * view's visibility and notifies listeners.
     */
    public int state = 0;
    /**
     * Holds the views shown through setChildVisible. Because it is a list, a view shown twice is
     * stored twice, and one hide removes only one copy.
     */
    public final ArrayList visibleViews = new ArrayList();
    public final View backgroundView;
    public final ViewGroup centerControls;
    public final ViewGroup minimalControls;
    public final ViewGroup bottomBar;
    public final ViewGroup timeView;
    public final View progressView;
    public final ViewGroup basicControls;
    public final ViewGroup extraControls;
    public final ViewGroup extraControlsScrollView;
    public final View overflowShowButton;
    public final AnimatorSet hideBottomBarAnimator;
    public final AnimatorSet showBottomBarAnimator;
    public final AnimatorSet hideOverflowAnimator;
    public final AnimatorSet showOverflowAnimator;
    public final AnimatorSet showControlsAnimator;
    public final ValueAnimator overflowShowAnimator;
    public final ValueAnimator overflowHideAnimator;

    public ControlsVisibilityController(PlayerControlView playerControlView) {
        this.playerView = playerControlView;
        // Any of these lookups returns null when the layout lacks the id.
        View background = playerControlView.findViewById(R.id.exo_controls_background);
        this.backgroundView = background;
        this.centerControls = (ViewGroup) playerControlView.findViewById(R.id.exo_center_controls);
        this.minimalControls = (ViewGroup) playerControlView.findViewById(R.id.exo_minimal_controls);
        this.bottomBar = (ViewGroup) playerControlView.findViewById(R.id.exo_bottom_bar);
        this.timeView = (ViewGroup) playerControlView.findViewById(R.id.exo_time);
        this.progressView = playerControlView.findViewById(R.id.exo_progress);
        this.basicControls = (ViewGroup) playerControlView.findViewById(R.id.exo_basic_controls);
        this.extraControls = (ViewGroup) playerControlView.findViewById(R.id.exo_extra_controls);
        this.extraControlsScrollView = (ViewGroup) playerControlView.findViewById(R.id.exo_extra_controls_scroll_view);
        View overflowShowView = playerControlView.findViewById(R.id.exo_overflow_show);
        this.overflowShowButton = overflowShowView;
        View overflowHideView = playerControlView.findViewById(R.id.exo_overflow_hide);
        // Click listeners are attached only when both overflow buttons exist.
        if (overflowShowView != null && overflowHideView != null) {
            overflowShowView.setOnClickListener(new OverflowClickListener(this, 0));
            overflowHideView.setOnClickListener(new OverflowClickListener(this, 1));
        }
        // This fade-out animator is played by both hideBottomBar and hideOverflow, and
        // fadeInAnimator by both showOverflow and showControls. Their update and end listeners
        // therefore fire for whichever set runs.
        ValueAnimator fadeOutAnimator = ValueAnimator.ofFloat(1.0f, 0.0f);
        fadeOutAnimator.setInterpolator(new LinearInterpolator());
        fadeOutAnimator.addUpdateListener(new ControlsUpdateListener(this, 2));
        fadeOutAnimator.addListener(new ControlsAnimatorListener(this, 0));
        ValueAnimator fadeInAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
        fadeInAnimator.setInterpolator(new LinearInterpolator());
        fadeInAnimator.addUpdateListener(new ControlsUpdateListener(this, 3));
        fadeInAnimator.addListener(new ControlsAnimatorListener(this, 1));
        Resources resources = playerControlView.getResources();
        // Example: a bottom bar height of 60 and a progress bar height of 4 give a progressShift
        // of 56.
        float progressShift = resources.getDimension(R.dimen.exo_styled_bottom_bar_height) - resources.getDimension(R.dimen.exo_styled_progress_bar_height);
        float bottomBarHeight = resources.getDimension(R.dimen.exo_styled_bottom_bar_height);
        AnimatorSet hideBottomBar = new AnimatorSet();
        this.hideBottomBarAnimator = hideBottomBar;
        hideBottomBar.setDuration(250L);
        hideBottomBar.addListener(new AnimatorEndListener(this, playerControlView, 0));
        // Fades out while the progress view and bottom bar move down from 0 to progressShift.
        hideBottomBar.play(fadeOutAnimator).with(translationYAnimator(this.progressView, 0.0f, progressShift)).with(translationYAnimator(this.bottomBar, 0.0f, progressShift));
        AnimatorSet showBottomBar = new AnimatorSet();
        this.showBottomBarAnimator = showBottomBar;
        showBottomBar.setDuration(250L);
        showBottomBar.addListener(new AnimatorEndListener(this, playerControlView, 1));
        // Has no fade; it moves both views on from progressShift to the full bottom bar height.
        showBottomBar.play(translationYAnimator(this.progressView, progressShift, bottomBarHeight)).with(translationYAnimator(this.bottomBar, progressShift, bottomBarHeight));
        AnimatorSet hideOverflow = new AnimatorSet();
        this.hideOverflowAnimator = hideOverflow;
        hideOverflow.setDuration(250L);
        hideOverflow.addListener(new AnimatorEndListener(this, playerControlView, 2));
        // Uses the same fade as hideBottomBar but moves both views down the whole bottom bar
        // height.
        hideOverflow.play(fadeOutAnimator).with(translationYAnimator(this.progressView, 0.0f, bottomBarHeight)).with(translationYAnimator(this.bottomBar, 0.0f, bottomBarHeight));
        AnimatorSet showOverflow = new AnimatorSet();
        this.showOverflowAnimator = showOverflow;
        showOverflow.setDuration(250L);
        showOverflow.addListener(new ControlsAnimatorListener(this, 2));
        // Both views return from progressShift to 0; showControls below returns them from the full
        // height instead, and both sets fade in.
        showOverflow.play(fadeInAnimator).with(translationYAnimator(this.progressView, progressShift, 0.0f)).with(translationYAnimator(this.bottomBar, progressShift, 0.0f));
        AnimatorSet showControls = new AnimatorSet();
        this.showControlsAnimator = showControls;
        showControls.setDuration(250L);
        showControls.addListener(new ControlsAnimatorListener(this, 3));
        showControls.play(fadeInAnimator).with(translationYAnimator(this.progressView, bottomBarHeight, 0.0f)).with(translationYAnimator(this.bottomBar, bottomBarHeight, 0.0f));
        // These two value animators are started by the overflow buttons, and their update
        // listeners receive a fraction running from 0 to 1 or from 1 to 0.
        ValueAnimator overflowShow = ValueAnimator.ofFloat(0.0f, 1.0f);
        this.overflowShowAnimator = overflowShow;
        overflowShow.setDuration(250L);
        overflowShow.addUpdateListener(new ControlsUpdateListener(this, 0));
        overflowShow.addListener(new ControlsAnimatorListener(this, 4));
        ValueAnimator overflowHide = ValueAnimator.ofFloat(1.0f, 0.0f);
        this.overflowHideAnimator = overflowHide;
        overflowHide.setDuration(250L);
        overflowHide.addUpdateListener(new ControlsUpdateListener(this, 1));
        overflowHide.addListener(new ControlsAnimatorListener(this, 5));
    }

    /**
     * First restarts the hide timer, which does nothing in state 3. It then starts the overflow
     * show or hide animator according to the clicked view's id; any other id only restarts the
     * timer.
     */
    public static void onOverflowClick(ControlsVisibilityController controller, View view) {
        controller.resetHideTimeout();
        if (view.getId() == R.id.exo_overflow_show) {
            controller.overflowShowAnimator.start();
        } else if (view.getId() == R.id.exo_overflow_hide) {
            controller.overflowHideAnimator.start();
        }
    }

    /**
     * Returns 0 for null. Margins are added only for MarginLayoutParams: for example, width 100
     * with left margin 8 and right margin 12 gives 120.
     */
    public static int getViewWidthWithMargins(View view) {
        if (view == null) {
            return 0;
        }
        int width = view.getWidth();
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
            width += marginLayoutParams.leftMargin + marginLayoutParams.rightMargin;
        }
        return width;
    }

    /**
     * Animates the property by its name, so the animator drives View.setTranslationY on the
     * target.
     */
    public static ObjectAnimator translationYAnimator(View view, float from, float to) {
        return ObjectAnimator.ofFloat(view, "translationY", from, to);
    }

    /**
     * True for the bottom bar and for the previous, next, rewind and fast-forward ids, including
     * the with-amount variants.
     */
    public static boolean isAlwaysShownControl(View view) {
        int id = view.getId();
        return id == R.id.exo_bottom_bar || id == R.id.exo_prev || id == R.id.exo_next || id == R.id.exo_rew || id == R.id.exo_rew_with_amount || id == R.id.exo_ffwd || id == R.id.exo_ffwd_with_amount;
    }

    /**
     * Maps progress onto the overflow layout. At 0 the extra-controls scroll view sits one width
     * to the right, and the time and basic controls are opaque; at 1 the scroll view is at 0 and
     * they are transparent. Example: progress 0.25 with width 400 gives translationX 300 and alpha
     * 0.75.
     */
    public final void applyFadeProgress(float progress) {
        View scrollView = this.extraControlsScrollView;
        if (scrollView != null) {
            scrollView.setTranslationX((int) ((1.0f - progress) * scrollView.getWidth()));
        }
        View time = this.timeView;
        if (time != null) {
            time.setAlpha(1.0f - progress);
        }
        View basic = this.basicControls;
        if (basic != null) {
            basic.setAlpha(1.0f - progress);
        }
    }

    public final boolean isViewTracked(View view) {
        return view != null && this.visibleViews.contains(view);
    }

    /**
     * A negative delay is dropped without posting; the callers shown here pass only positive
     * delays.
     */
    public final void postDelayedAction(ControlsRunnable runnable, long delayMs) {
        if (delayMs >= 0) {
            this.playerView.postDelayed(runnable, delayMs);
        }
    }

    /**
     * Removing a runnable that is not queued has no effect, so this may be called when nothing is
     * pending.
     */
    public final void cancelHideCallbacks() {
        PlayerControlView playerControlView = this.playerView;
        playerControlView.removeCallbacks(this.autoHideDelayedRunnable);
        playerControlView.removeCallbacks(this.timeoutHideRunnable);
        playerControlView.removeCallbacks(this.autoHideRunnable);
        playerControlView.removeCallbacks(this.timeoutHideAfterShow);
    }

    /**
     * In state 3, any queued hide callback is left in place. Otherwise, a hide runnable is posted
     * only when getShowTimeoutMs is positive. Without animation, autoHideDelayedRunnable runs
     * after the timeout; in state 1, timeoutHideAfterShow runs after a fixed 2000 ms; otherwise
     * autoHideRunnable runs after the timeout. For example, a 5000 ms timeout in state 1 still
     * waits only 2000 ms.
     */
    public final void resetHideTimeout() {
        if (this.state == 3) {
            return;
        }
        // Cancelling first lets the new post replace any hide callback queued earlier.
        cancelHideCallbacks();
        int showTimeoutMs = this.playerView.getShowTimeoutMs();
        if (showTimeoutMs > 0) {
            if (!this.animationEnabled) {
                postDelayedAction(this.autoHideDelayedRunnable, showTimeoutMs);
            } else if (this.state == 1) {
                postDelayedAction(this.timeoutHideAfterShow, 2000L);
            } else {
                postDelayedAction(this.autoHideRunnable, showTimeoutMs);
            }
        }
    }

    /**
     * Null is ignored. Hiding uses GONE, which frees the view's layout space, and removes the view
     * from visibleViews.
     */
    public final void setChildVisible(View view, boolean visible) {
        if (view == null) {
            return;
        }
        ArrayList views = this.visibleViews;
        if (!visible) {
            view.setVisibility(View.GONE);
            views.remove(view);
            return;
        }
        // In minimal mode, always-shown controls stay
        // invisible but keep their layout space.
        view.setVisibility((this.isMinimalMode && isAlwaysShownControl(view)) ? View.INVISIBLE : View.VISIBLE);
        views.add(view);
    }

    /**
     * Entering state 2 sets the control view GONE, and leaving state 2 sets it VISIBLE; moves
     * between other states leave its visibility alone.
     */
    public final void setState(int newState) {
        int previousState = this.state;
        this.state = newState;
        PlayerControlView playerControlView = this.playerView;
        if (newState == 2) {
            playerControlView.setVisibility(View.GONE);
        } else if (previousState == 2) {
            playerControlView.setVisibility(View.VISIBLE);
        }
        // Listeners are refreshed only on a real change, so setting the same state twice notifies
        // them once. The CopyOnWriteArrayList is iterated as a snapshot, so listeners added or
        // removed during the loop do not affect this pass.
        if (previousState != newState) {
            for (VisibilityListener listener : (CopyOnWriteArrayList<VisibilityListener>) playerControlView.visibilityListeners) {
                playerControlView.getVisibility();
                ControllerVisibilityListener visibilityListener = (ControllerVisibilityListener) listener;
                visibilityListener.getClass();
                visibilityListener.target.refresh();
            }
        }
    }

    /**
     * Without animation, this goes straight to state 0 and restarts the timer. With animation,
     * state 1 starts showOverflowAnimator and state 2 starts showControlsAnimator. State 3 only
     * sets hidePending, since resetHideTimeout then returns at once. State 4 returns before the
     * timer, and any other state only restarts the timer.
     */
    public final void refreshVisibility() {
        AnimatorSet animatorSet;
        if (!this.animationEnabled) {
            setState(0);
            resetHideTimeout();
            return;
        }
        int currentState = this.state;
        if (currentState != 1) {
            if (currentState != 2) {
                if (currentState != 3) {
                    if (currentState == 4) {
                        return;
                    }
                } else {
                    this.hidePending = true;
                }
            } else {
                animatorSet = this.showControlsAnimator;
                animatorSet.start();
            }
        } else {
            animatorSet = this.showOverflowAnimator;
            animatorSet.start();
        }
        resetHideTimeout();
    }
}
