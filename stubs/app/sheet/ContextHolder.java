// Stand-in for AppCompat's night-mode manager context under the app's name: holds the context broadcast receivers are registered with.
package app.sheet;

import android.content.Context;

public class ContextHolder {
    public Context context;
}
