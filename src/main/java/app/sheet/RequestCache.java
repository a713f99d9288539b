package app.sheet;

import java.util.HashMap;

// Cache of font results by request, guarded by its lock.
public class RequestCache {
    public final LockObject lock = new LockObject();
    public final HashMap<Object, Object> results = new HashMap<>();
}
