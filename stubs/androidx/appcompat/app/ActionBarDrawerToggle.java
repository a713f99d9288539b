// Stand-in for androidx.appcompat.app.ActionBarActionBarDrawerToggle: a drawer listener that the activity adds to its
// drawer and syncs; it draws no home button of its own, so it has nothing to do on the drawer's changes.
package androidx.appcompat.app;

import android.app.Activity;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

public class ActionBarDrawerToggle implements DrawerLayout.DrawerListener {
    public ActionBarDrawerToggle(Activity activity, DrawerLayout drawerLayout) {
    }

    public void syncState() {
    }

    @Override
    public void onDrawerOpened(View drawerView) {
    }

    @Override
    public void onDrawerClosed(View drawerView) {
    }
}
