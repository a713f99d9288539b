// Stand-in for AppCompat's MenuBuilder.ItemInvoker under the app's name: runs a menu item.
package app.sheet;

import android.view.MenuItem;

public interface MenuView {
    boolean invokeItem(MenuItem item);
}
