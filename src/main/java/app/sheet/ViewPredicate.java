package app.sheet;

import android.view.View;

/**
 * Single test used to select views; false excludes the view.
 */
public interface ViewPredicate {
    /**
     * Return true if the given view element match the predicate.
     */
    boolean matchesView(View view);
}
