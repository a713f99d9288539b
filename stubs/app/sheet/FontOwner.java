// Stand-in for Material's CollapsingTextHelper under the app's name: text with a collapsed and an expanded typeface, recalculated when one changes.
package app.sheet;

import android.graphics.Typeface;

public interface FontOwner {
    boolean updateCollapsedTypeface(Typeface typeface);

    boolean updateExpandedTypeface(Typeface typeface);

    void recalculate(boolean force);
}
