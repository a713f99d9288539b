// Stand-in for appcompat's ActionBarDrawerToggle under the app's name: follows the start drawer's state
// (syncState reads it, the listener calls keep it), as the action bar's home button that toggles the drawer.
package app.sheet;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

public class DrawerToggle implements DrawerLayout.DrawerListener {
    public final Activity activity;
    public final DrawerLayout drawerLayout;
    public boolean drawerOpen;

    public DrawerToggle(Activity activity, DrawerLayout drawerLayout) {
        this.activity = activity;
        this.drawerLayout = drawerLayout;
    }

    public void syncState() {
        View drawer = drawerLayout.f(Gravity.START);
        drawerOpen = drawer != null && DrawerLayout.o(drawer);
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        drawerOpen = true;
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        drawerOpen = false;
    }

    @Override
    public void onDrawerStateChanged(int newState) {
    }
}
