/*
 * Re-runs text processing on a TextView after a load completes, holding the view and filter only
 * through weak references so a pending callback does not keep them alive. scheduleUpdate posts
 * this object to the view's handler. run then checks that the filter is still installed and the
 * view attached, processes the whole text, and replaces it only when processing returns a
 * different object, restoring the selection afterwards.
 */
package app.sheet;

import android.os.Handler;
import android.text.InputFilter;
import android.text.Selection;
import android.text.Spannable;
import android.widget.TextView;

import java.lang.ref.WeakReference;

public final class FilterReapplier extends LoadCallback implements Runnable {
    public final WeakReference<TextView> viewRef;
    public final WeakReference<ProcessingInputFilter> filterRef;

    public FilterReapplier(TextView view, ProcessingInputFilter filter) {
        viewRef = new WeakReference<>(view);
        filterRef = new WeakReference<>(filter);
    }

    @Override
    public void scheduleUpdate() {
        final TextView view = (TextView) viewRef.get();
        if (view == null) {
            return;
        }
        final Handler handler = view.getHandler();
        // A view that is not attached has no handler, so nothing is posted.
        if (handler != null) {
            handler.post(this);
        }
    }

    @Override
    public void run() {
        final TextView view = viewRef.get();
        final InputFilter filter = (InputFilter) filterRef.get();
        if (filter == null || view == null) {
            return;
        }
        final InputFilter[] filters = view.getFilters();

        if (filters == null) {
            return;  // Nothing to do.
        }
        for (int i = 0; i < filters.length; i++) {
            // Filters are compared by identity, so an equal but separate filter instance does not
            // trigger processing.
            if (filters[i] == filter) {
                if (view.isAttachedToWindow()) {
                    final CharSequence text = view.getText();
                    final TextProcessor emojiManager = TextProcessor.getInstance();
                    // Null text is processed over an empty range from 0 to 0.
                    final int end = text == null ? 0 : text.length();
                    final CharSequence newText = emojiManager.process(0, end, text);
                    if (text == newText) {
                        return;  // No need to set the text because it would stay the same.
                    }
                    // The selection is read from the processed text before setText and then set on
                    // that same Spannable; when only one end is valid the cursor is placed at that
                    // end.
                    final int start = Selection.getSelectionStart(newText);
                    final int endd = Selection.getSelectionEnd(newText);
                    view.setText(newText);
                    if (newText instanceof Spannable) {
                        if (start >= 0 && endd >= 0) {
                            Selection.setSelection((Spannable) newText, start, endd);
                        } else if (start >= 0) {
                            Selection.setSelection((Spannable) newText, start);
                        } else if (endd >= 0) {
                            Selection.setSelection((Spannable) newText, endd);
                        }
                    }
                }
                return;
            }
        }
    }
}
