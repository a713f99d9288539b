// Stand-in for Compose UI's typeface request cache under the app's name: cache of font results by request, guarded by its lock.
package app.sheet;

import java.util.HashMap;

public class RequestCache {
    public final LockObject lock = new LockObject();
    public final HashMap<Object, Object> results = new HashMap<>();
}
