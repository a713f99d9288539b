// Stand-in for Material BaseTransientBottomBar's slide listener under the app's name: moves a bar's view as its slide-in animation runs.
package app.sheet;

import android.animation.ValueAnimator;

public final class SlideUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final SheetLayout host;

    public SlideUpdateListener(SheetLayout host, int startOffset) {
        this.host = host;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        host.view.setTranslationY((Integer) animation.getAnimatedValue());
    }
}
