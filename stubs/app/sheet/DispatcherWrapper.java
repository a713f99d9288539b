// Stand-in for Kotlin's combined CoroutineContext under the app's name: a dispatcher built up by adding context parts one after another.
package app.sheet;

import java.util.ArrayList;

public class DispatcherWrapper {
    public final ArrayList<Object> parts = new ArrayList<>();

    public DispatcherWrapper(Language language) {
    }

    public DispatcherWrapper c(Object part) {
        parts.add(part);
        return this;
    }
}
