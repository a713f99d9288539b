package app.sheet

import android.view.View
import android.view.ViewGroup

// Yields the view itself, then the views below it when it is a group.
suspend fun ViewScope.walkChildViews(view: View) {
    yield(view)
    if (view is ViewGroup) {
        // Kind 1 makes IndexedIterator read the group's children.
        yieldAll(ViewTreeIterator(IndexedIterator<View>(1, view)))
    }
}
