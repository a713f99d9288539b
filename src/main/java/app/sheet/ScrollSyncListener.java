package app.sheet;

import android.view.View;
import android.view.ViewGroup;

import com.example.myapplication.FormulaPracticeActivity;

/**
 * Keeps the formula sheet's headers in view while the grid scrolls. Kind 0 (vertical scroll): the header row moves
 * down by the scroll. Kind 1 (horizontal scroll): the row-number cell of every row moves right by the scroll, drawn
 * above the row's other cells.
 */
public final class ScrollSyncListener implements View.OnScrollChangeListener {
    public final FormulaPracticeActivity activity;
    public final int kind;

    public ScrollSyncListener(FormulaPracticeActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        ViewGroup grid = activity.excelGrid;
        activity.dismissPopup();
        switch (kind) {
            case 0: {
                View headerRow = grid.getChildAt(0);
                if (headerRow != null) {
                    headerRow.setTranslationY(scrollY);
                }
                return;
            }
            default: {
                for (int i = 0; i < grid.getChildCount(); i++) {
                    View row = grid.getChildAt(i);
                    if (row instanceof ViewGroup && ((ViewGroup) row).getChildCount() > 0) {
                        ((ViewGroup) row).getChildAt(0).setTranslationX(scrollX);
                        ((ViewGroup) row).getChildAt(0).setTranslationZ(1f);
                    }
                }
                return;
            }
        }
    }
}
