// Stand-in for AppCompatTextView's super-caller under the app's name: calls a text view's own (super) implementation of an auto-size setting.
package app.sheet;

import androidx.appcompat.widget.AppCompatTextView;

public abstract class BaseSuperCaller {
    public BaseSuperCaller(AppCompatTextView textView) {
    }

    public abstract void callSuper(int unit, float size);
}
