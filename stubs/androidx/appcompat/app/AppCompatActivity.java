// Stand-in for androidx.appcompat.app.AppCompatActivity: the base of the app's screens, with its fragment
// host (fragmentController), its back dispatcher and its action bar.
package androidx.appcompat.app;

import android.app.ActionBar;
import android.app.Activity;
import android.os.Bundle;

import androidx.activity.OnBackPressedDispatcher;

import app.sheet.ActivityHost;

public class AppCompatActivity extends Activity {
    public final ActivityHost fragmentController = new ActivityHost(this) {
    };
    private final OnBackPressedDispatcher backDispatcher = new OnBackPressedDispatcher(() -> super.onBackPressed());

    {
        fragmentController.registry.host = fragmentController;
    }

    public final OnBackPressedDispatcher getOnBackPressedDispatcher() {
        return backDispatcher;
    }

    /**
     * Returns the platform ActionBar from getActionBar(). AppCompat's returns its own androidx
     * ActionBar, supplied by its AppCompat delegate.
     */
    public ActionBar getSupportActionBar() {
        return getActionBar();
    }

    @Override
    public void onBackPressed() {
        backDispatcher.onBackPressed();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        if (savedInstanceState != null) fragmentController.registry.restoreState(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        fragmentController.registry.dispatchResume();
    }

    @Override
    protected void onPause() {
        fragmentController.registry.dispatchPause();
        super.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        fragmentController.registry.saveState(outState);
    }

    @Override
    protected void onDestroy() {
        fragmentController.registry.dispatchDestroy();
        super.onDestroy();
    }
}
