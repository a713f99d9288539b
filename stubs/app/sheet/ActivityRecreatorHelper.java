// Stand-in for AndroidX Core's ActivityRecreator under the app's name: reflection handles used to recreate an activity on old platforms; left null where not looked up, so recreate() is used.
package app.sheet;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class ActivityRecreatorHelper {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static Method requestRelaunchActivity;
    public static Method performStopActivity2Params;
    public static Method performStopActivity3Params;
    public static Field tokenField;
    public static Field mainThreadField;
}
