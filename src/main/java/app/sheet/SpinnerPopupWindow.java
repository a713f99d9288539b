/*
 * Spinner drop-down that works as a ListPopupWindow anchored to its AppCompatSpinner. setAdapter
 * and setPromptText keep the adapter and prompt for later use. show first runs
 * updatePopupPosition, which sizes the content from the spinner's drop-down width mode and places
 * the popup by layout direction. It then shows the list, restores the spinner's selection, and on
 * the first show attaches layout and dismiss listeners. The spinner's mTempRect is reused as
 * scratch space for the background padding.
 */
package app.sheet;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.SpinnerAdapter;

import androidx.appcompat.widget.AppCompatSpinner;

public final class SpinnerPopupWindow extends ListPopupWindow implements SpinnerPopup {
    public ListAdapter adapter;
    public CharSequence prompt;
    public final Rect tempRect = new Rect();
    public final AppCompatSpinner spinner;
    public int horizontalOffset;

    public SpinnerPopupWindow(final AppCompatSpinner spinner, Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr, 0);

        this.spinner = spinner;
        // The popup anchors to the spinner and is modal and focusable, so it takes key input while
        // open.
        mDropDownAnchorView = spinner;
        mModal = true;
        mPopup.setFocusable(true);
        // Item clicks go to a handler that holds both this popup and the spinner.
        mItemClickListener = new ItemClickHandler(1, this, spinner);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter);

        // The adapter is kept so updatePopupPosition can measure its widest item in WRAP_CONTENT
        // mode.
        this.adapter = adapter;
    }

    @Override
    public CharSequence getHintText() {
        return prompt;
    }

    @Override
    public void setPromptText(CharSequence prompt) {
        this.prompt = prompt;
    }

    @Override
    public void setHorizontalOriginalOffset(int horizontalOffset) {
        this.horizontalOffset = horizontalOffset;
    }

    public final void updatePopupPosition() {
        final PopupWindow popupWindow = mPopup;

        int adjustedHorizontalOffset;
        final Drawable background = popupWindow.getBackground();
        final AppCompatSpinner spinner = this.spinner;

        // With a background, the start offset cancels its padding on the leading side: left
        // padding 8 in LTR gives -8, and right padding 8 in RTL gives +8.
        if (background != null) {
            background.getPadding(spinner.mTempRect);

            adjustedHorizontalOffset = spinner.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL ?
                    spinner.mTempRect.right : - spinner.mTempRect.left;
        } else {
            // With no background, the padding is zeroed so the width calculation below subtracts
            // nothing.
            Rect padding = spinner.mTempRect;
            padding.right = 0;
            padding.left = 0;
            adjustedHorizontalOffset = 0;
        }

        final int spinnerPaddingLeft = spinner.getPaddingLeft(),
                spinnerPaddingRight = spinner.getPaddingRight(),
                spinnerWidth = spinner.getWidth();
        final int dropDownWidth = spinner.mDropDownWidth;
        final int contentWidth;

        // In WRAP_CONTENT mode the widest item sets the width. For example, items of 900 on a
        // 1080-pixel screen with padding 8 and 8 give a limit of 1064, so 900 is kept; with a
        // 300-wide spinner padded 16 and 16, the floor is 268, and the width stays 900.
        if (dropDownWidth == ViewGroup.LayoutParams.WRAP_CONTENT) {
            final int adapterWidth = spinner.compatMeasureContentWidth((SpinnerAdapter) this.adapter, popupWindow.getBackground());
            final int widthPadding = spinner.getContext().getResources().getDisplayMetrics().widthPixels -
                    spinner.mTempRect.left - spinner.mTempRect.right;

            // Clamp the adapter width to the window width minus padding, but never below the spinner's content width
            final int adapterClampedWidth = Math.max(adapterWidth > widthPadding ? widthPadding : adapterWidth,
                    spinnerWidth - spinnerPaddingLeft - spinnerPaddingRight);

            setContentWidth(adapterClampedWidth);

            contentWidth = adapterClampedWidth;
        } else if (dropDownWidth == ViewGroup.LayoutParams.MATCH_PARENT) {
            // MATCH_PARENT means the spinner's inner width: 300 minus 16 and 16 gives 268.
            contentWidth = spinnerWidth - spinnerPaddingLeft - spinnerPaddingRight;

            setContentWidth(contentWidth);
        } else {
            // Any other value is an explicit pixel width and is used as given.
            contentWidth = dropDownWidth;

            setContentWidth(contentWidth);
        }

        /* Horizontal position of the popup window */
        // Direction 1 is RTL. This reads the popup's mDropDownWidth, so the width step above has
        // to run first.
        if (spinner.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL)
            // RTL
            adjustedHorizontalOffset += spinnerWidth - spinnerPaddingRight - mDropDownWidth - horizontalOffset;
        else
            // LTR
            adjustedHorizontalOffset += spinnerPaddingLeft + horizontalOffset;

        // In LTR with background padding 8, spinner padding 16 and an original offset of 0, this
        // becomes -8 + 16 + 0 = 8.
        mDropDownHorizontalOffset = adjustedHorizontalOffset;
    }

    @Override
    public void show(int textDirection, int textAlignment) {
        // Read before show() so the listener setup below happens only on the first show, not when
        // an open popup is repositioned.
        final boolean wasShowing = mPopup.isShowing();

        // Position and width are computed before show() so the window opens at its final size.
        updatePopupPosition();

        mPopup.setInputMethodMode(2); // input method not needed

        show();

        final DropDownListView dropDownList = mDropDownList;

        dropDownList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        dropDownList.setTextDirection(textDirection);
        dropDownList.setTextAlignment(textAlignment);

        // The spinner's current choice is selected and checked only while the popup is actually
        // showing.
        final int position = spinner.getSelectedItemPosition();
        final DropDownListView dropDownList2 = mDropDownList;
        if (mPopup.isShowing() && dropDownList2 != null) {
            dropDownList2.setListSelectionHidden(false);
            dropDownList2.setSelection(position);
            if (dropDownList2.getChoiceMode() != ListView.CHOICE_MODE_NONE) {
                dropDownList2.setItemChecked(position, true);
            }
        }

        // An already open popup has its listeners attached, so it returns here to avoid adding
        // them a second time.
        if (wasShowing) return;

        // Listen to the spinner's layout while the popup is shown
        final ViewTreeObserver vto = spinner.getViewTreeObserver();

        if (vto != null) {
            final GlobalLayoutListener globalLayoutListener =
                    new GlobalLayoutListener(4, this);

            vto.addOnGlobalLayoutListener(globalLayoutListener);
            // The dismiss listener is given the same layout listener instance that was just
            // registered.
            final DismissListener onDismissListener =
                    new DismissListener(this, globalLayoutListener);

            mPopup.setOnDismissListener(onDismissListener);
        }
    }
}
