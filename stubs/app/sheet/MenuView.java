package app.sheet;

import android.view.MenuItem;

// Stand-in for AppCompat's MenuBuilder.ItemInvoker under the app's name: runs a menu item.
public interface MenuView {
    boolean invokeItem(MenuItem item);
}
