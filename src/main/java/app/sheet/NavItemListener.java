package app.sheet;

import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.example.myapplication.HomeActivity;
import com.example.myapplication.LoginActivity;
import com.example.myapplication.R;
import com.google.android.material.navigation.NavigationBarView;

/**
 * Kind 0: HomeActivity's bottom navigation, which shows the chosen tab. Kind 1: the login request's error, which
 * gives the login form back.
 */
public final class NavItemListener implements NavigationBarView.OnItemSelectedListener, Response.ErrorListener {
    public final int kind;
    public final Object owner;

    public NavItemListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
        HomeActivity activity = (HomeActivity) owner;
        int id = item.getItemId();
        // The account screen is CoursesFragment and the list of the user's courses is ProfileFragment.
        if (id == R.id.nav_home) activity.showFragment(activity.homeTab);
        else if (id == R.id.nav_courses) activity.showFragment(activity.profileTab);
        else if (id == R.id.nav_profile) activity.showFragment(activity.coursesTab);
        else if (id == R.id.nav_settings) activity.showFragment(activity.settingsTab);
        else return false;
        return true;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        LoginActivity activity = (LoginActivity) owner;
        if (activity.isFinishing()) return;
        activity.loginButton.setEnabled(true);
        activity.loadingBar.setVisibility(View.GONE);
        Toast.makeText(activity, "Login failed. Check your connection and try again.", Toast.LENGTH_SHORT).show();
    }
}
