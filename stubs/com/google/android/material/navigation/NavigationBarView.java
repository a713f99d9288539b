// Stand-in for Material's NavigationBarView: a row of the items of a menu resource (the layout's app:menu); choosing
// one calls the item-selected listener. The chosen item is kept across a recreation.
package com.google.android.material.navigation;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

public class NavigationBarView extends LinearLayout {
    public interface OnItemSelectedListener {
        boolean onNavigationItemSelected(MenuItem item);
    }

    private final Menu menu;
    private OnItemSelectedListener listener;
    private int selectedId;

    /**
     * Each item becomes a text-only tab with fixed padding; unlike Material, there are no icons,
     * badges or theme styling.
     */
    public NavigationBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        menu = new PopupMenu(context, this).getMenu();
        int menuRes = attrs == null ? 0 : attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "menu", 0);
        if (menuRes != 0) new android.view.MenuInflater(context).inflate(menuRes, menu);
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            TextView tab = new TextView(context);
            tab.setId(item.getItemId());
            tab.setText(item.getTitle());
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(0, 32, 0, 32);
            tab.setOnClickListener(v -> select(item));
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        if (menu.size() > 0) markSelected(menu.getItem(0));
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    private void select(MenuItem item) {
        if (listener == null || listener.onNavigationItemSelected(item)) markSelected(item);
    }

    private void markSelected(MenuItem item) {
        selectedId = item.getItemId();
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            boolean selected = tab.getId() == item.getItemId();
            tab.setSelected(selected);
            // Fixed colours take the place of Material's themed item tint.
            tab.setTextColor(selected ? 0xFF014CCA : 0xFF5F6368);
        }
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Bundle state = new Bundle();
        state.putParcelable("super", super.onSaveInstanceState());
        state.putInt("selected", selectedId);
        return state;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        Bundle saved = (Bundle) state;
        super.onRestoreInstanceState(saved.getParcelable("super"));
        MenuItem item = menu.findItem(saved.getInt("selected"));
        if (item != null) markSelected(item);
    }
}
