package app.sheet;

import android.animation.ValueAnimator;

// Stand-in for Material BaseTransientBottomBar's slide listener under the app's name: moves a bar's view as its slide-in animation runs from the start offset to 0.
public final class SlideUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final SheetLayout host;
    public final int startOffset;

    public SlideUpdateListener(SheetLayout host, int startOffset) {
        this.host = host;
        this.startOffset = startOffset;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        host.i.setTranslationY((Integer) animation.getAnimatedValue());
    }
}
