// Stand-in for androidx.activity's ComponentActivity under the app's name: an activity that keeps a context holder, a draw listener and a store of view models.
package app.sheet;

import android.app.Activity;
import android.content.Context;

import java.util.HashMap;

public class HostActivity extends Activity {
    public final ContextHelper contextHelper = new ContextHelper();
    public DrawListener drawListener;
    public final ViewModelStore viewModelStore = new ViewModelStore();

    public ViewModelStore getViewModelStore() {
        return viewModelStore;
    }

    public static class ContextHelper {
        public Context context;
    }

    public static class ViewModelStore {
        public final HashMap<String, Object> models = new HashMap<>();

        public void clear() {
            models.clear();
        }
    }
}
