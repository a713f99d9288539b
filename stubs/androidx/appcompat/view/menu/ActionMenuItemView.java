// Stand-in for AppCompat's androidx.appcompat.view.menu.ActionMenuItemView: a text view for one menu item.
package androidx.appcompat.view.menu;

import android.content.Context;
import android.view.MenuItem;
import android.widget.TextView;

import app.sheet.ItemModel;
import app.sheet.MenuView;

public class ActionMenuItemView extends TextView {
    public ItemModel mPopupCallback;
    public MenuView mItemInvoker;
    public MenuItem mItemData;

    public ActionMenuItemView(Context context) {
        super(context);
    }
}
