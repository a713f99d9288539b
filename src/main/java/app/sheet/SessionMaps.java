/*
 * Groups two untyped HashMaps, cache and pending, each created empty for every instance.
 */
package app.sheet;

import java.util.HashMap;

public final class SessionMaps {
   public final HashMap cache = new HashMap();
   public final HashMap pending = new HashMap();
}
