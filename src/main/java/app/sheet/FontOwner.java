package app.sheet;

import android.graphics.Typeface;

// Text with a collapsed and an expanded typeface, recalculated when one changes.
public interface FontOwner {
    boolean updateCollapsedTypeface(Typeface typeface);

    boolean updateExpandedTypeface(Typeface typeface);

    void recalculate(boolean force);
}
