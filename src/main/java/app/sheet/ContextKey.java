package app.sheet;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

// A key told apart by kind. Kind 0 is also the content pages' transition: a page fades with its distance from the centre.
public class ContextKey implements ViewPager2.PageTransformer {
    public final int kind;

    public ContextKey(int kind) {
        this.kind = kind;
    }

    @Override
    public void transformPage(View page, float position) {
        page.setAlpha(1f - Math.min(1f, Math.abs(position)));
    }
}
