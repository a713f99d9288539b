// Stand-in for a Compose listener host under the app's name: a listener host that keeps its listeners in a list.
package app.sheet;

import java.util.ArrayList;
import java.util.Collection;

public class ListenerHostImpl implements ListenerHost {
    public final Collection<Object> listeners = new ArrayList<>();
}
