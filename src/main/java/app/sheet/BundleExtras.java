/*
 * Static helpers that forward to the Bundle getters taking a Class argument, so each result comes
 * back typed by that class with no cast at the call site; a missing key gives null.
 */
package app.sheet;

import android.os.Bundle;
import android.util.SparseArray;

import java.io.Serializable;
import java.util.ArrayList;

public abstract class BundleExtras {
    public static <T> T getParcelable(Bundle bundle, String key, Class<T> clazz) {
        return bundle.getParcelable(key, clazz);
    }

    public static <T> T[] getParcelableArray(Bundle bundle, String key, Class<T> clazz) {
        return bundle.getParcelableArray(key, clazz);
    }

    /**
     * The Class bound is ? extends T, so a subclass token can be passed while the returned list
     * stays typed by T.
     */
    public static <T> ArrayList<T> getParcelableArrayList(Bundle bundle, String str, Class<? extends T> clazz) {
        return bundle.getParcelableArrayList(str, clazz);
    }

    public static <T extends Serializable> T getSerializable(Bundle bundle, String key, Class<T> clazz) {
        return bundle.getSerializable(key, clazz);
    }

    public static <T> SparseArray<T> getSparseParcelableArray(Bundle bundle, String key, Class<? extends T> clazz) {
        return bundle.getSparseParcelableArray(key, clazz);
    }
}
