package app.sheet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Routes callSuper to AppCompatTextView.superSetTextSize with the wrapped view. The same view is also handed to
 * the base class.
 */
public final class AppCompatTextViewSuperCaller extends BaseSuperCaller {
    public final AppCompatTextView textView;

    public AppCompatTextViewSuperCaller(AppCompatTextView appCompatTextView) {
        super(appCompatTextView);
        this.textView = appCompatTextView;
    }

    @Override
    public final void callSuper(int unit, float size) {
        AppCompatTextView.superSetTextSize(this.textView, unit, size);
    }
}
