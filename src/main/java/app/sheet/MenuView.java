package app.sheet;

import android.view.MenuItem;

// Runs a menu item.
public interface MenuView {
    boolean invokeItem(MenuItem item);
}
