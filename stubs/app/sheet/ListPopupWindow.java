// Stand-in for AppCompat's ListPopupWindow under the app's name: a popup window that shows a list below an anchor view.
package app.sheet;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.PopupWindow;

public class ListPopupWindow {
    public final Context mContext;
    public final PopupWindow mPopup;
    public ListAdapter mAdapter;
    public DropDownListView mDropDownList;
    public View mDropDownAnchorView;
    public boolean mModal;
    public AdapterView.OnItemClickListener mItemClickListener;
    public int mDropDownWidth = -2;
    public int mDropDownHorizontalOffset;

    public ListPopupWindow(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        mContext = context;
        mPopup = new PopupWindow(context, attrs, defStyleAttr, defStyleRes);
    }

    public void setAdapter(ListAdapter adapter) {
        mAdapter = adapter;
        if (mDropDownList != null) {
            mDropDownList.setAdapter(adapter);
        }
    }

    public void setContentWidth(int width) {
        mDropDownWidth = width;
    }

    // Builds the list on first use, then shows the popup under the anchor, or moves it there when it already shows.
    public void show() {
        if (mDropDownList == null) {
            mDropDownList = new DropDownListView(mContext);
            mDropDownList.setAdapter(mAdapter);
            mDropDownList.setOnItemClickListener(mItemClickListener);
            mPopup.setContentView(mDropDownList);
        }
        mPopup.setFocusable(mModal);
        mPopup.setWidth(mDropDownWidth);
        if (mPopup.isShowing()) {
            mPopup.update(mDropDownAnchorView, mDropDownHorizontalOffset, 0, mDropDownWidth, -1);
        } else {
            mPopup.showAsDropDown(mDropDownAnchorView, mDropDownHorizontalOffset, 0);
        }
    }

    public void dismiss() {
        mPopup.dismiss();
    }
}
