/*
 * Looks up three hidden list-view methods by reflection once, when the class loads, and makes each
 * one accessible. reflectionReady is true only if all three lookups succeed. If any lookup throws,
 * the stack trace is printed and the flag is false.
 */
package app.sheet;

import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;

import java.lang.reflect.Method;

public abstract class ListViewReflection {
    public static Method positionSelectorMethod;
    public static final boolean reflectionReady;
    public static Method setNextSelectedPositionIntMethod;
    public static Method setSelectedPositionIntMethod;

    static {
        boolean result;
        try {
            Method m = AbsListView.class.getDeclaredMethod("positionSelector",
                    new Class[]{Integer.TYPE, View.class, Boolean.TYPE, Float.TYPE, Float.TYPE});
            m.setAccessible(true);
            positionSelectorMethod = m;
            m = AdapterView.class.getDeclaredMethod("setSelectedPositionInt",
                    new Class[]{Integer.TYPE});
            m.setAccessible(true);
            setSelectedPositionIntMethod = m;
            m = AdapterView.class.getDeclaredMethod("setNextSelectedPositionInt",
                    new Class[]{Integer.TYPE});
            m.setAccessible(true);
            setNextSelectedPositionIntMethod = m;
            result = true;
        } catch (NoSuchMethodException nme) {
            nme.printStackTrace();
            result = false;
        }
        reflectionReady = result;
    }
}
