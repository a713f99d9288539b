/*
 * Hosts four tab fragments under a bottom navigation bar, after first applying the language saved
 * in the shared user_session preferences. The fragments are created once along with the activity
 * and swapped into the container by showFragment. The first tab is added only on a fresh start.
 */
package com.example.myapplication;

import app.sheet.ActionCallback;
import app.sheet.CoursesFragment;
import app.sheet.HomeFragment;
import app.sheet.NavItemListener;
import app.sheet.ProfileFragment;
import app.sheet.SettingsFragment;
import app.sheet.ThemeUtilsKt;

import android.os.Bundle;
import android.widget.Toast;

import androidx.activity.OnBackPressedDispatcherKt;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class HomeActivity extends AppCompatActivity {

    public final HomeFragment homeTab = new HomeFragment();

    public final ProfileFragment profileTab = new ProfileFragment();

    public final CoursesFragment coursesTab = new CoursesFragment();

    public final SettingsFragment settingsTab = new SettingsFragment();

    public Toast exitToast;

    public long lastBackPressTime = 0;

    public static final int initialTab = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The locale must be set before super.onCreate and setContentView so that the inflated
        // layout uses strings in the saved language; "en" is used when none is stored.
        android.content.SharedPreferences sp = getSharedPreferences("user_session", MODE_PRIVATE);
        String langCode = sp.getString("app_lang", "en");
        if (langCode == null) langCode = "en";

        java.util.Locale locale = new java.util.Locale(langCode);
        java.util.Locale.setDefault(locale);
        android.content.res.Configuration config = getResources().getConfiguration();
        config.setLocale(locale);
        getResources().updateConfiguration(config, getResources().getDisplayMetrics());

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        ThemeUtilsKt.applyTheme();

        final BottomNavigationView bottomNav = findViewById(R.id.bottomNavigation);

        // On recreation the fragment manager restores the displayed fragment itself, so adding it
        // again would stack a second copy.
        if (savedInstanceState == null) showFragment(homeTab);

        bottomNav.setOnItemSelectedListener(new NavItemListener(0, this));

        OnBackPressedDispatcherKt.addCallback(getOnBackPressedDispatcher(), HomeActivity.this, true, new ActionCallback(17, this));
    }

    public final void showFragment(Fragment fragment) {
        FragmentManager fragmentManager = fragmentController.getFragmentManager();
        androidx.fragment.app.BackStackRecord transaction = new androidx.fragment.app.BackStackRecord(fragmentManager);
        // Fade in the new tab in place of the container's current fragment
        transaction.mEnterAnim = android.R.anim.fade_in;
        transaction.mExitAnim = android.R.anim.fade_out;
        // No back stack entry is added, so the pop animations stay unset; passing false to
        // commitInternal commits as commit() does and does not allow state loss.
        transaction.mPopEnterAnim = 0;
        transaction.mPopExitAnim = 0;
        transaction.doAddOp(R.id.container, fragment, null, 2);
        transaction.commitInternal(false);
    }

}
