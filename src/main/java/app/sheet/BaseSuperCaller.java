package app.sheet;

import androidx.appcompat.widget.AppCompatTextView;

// Calls a text view's own (super) implementation of an auto-size setting.
public abstract class BaseSuperCaller {
    public BaseSuperCaller(AppCompatTextView textView) {
    }

    public abstract void callSuper(int unit, float size);
}
