package app.sheet;

import java.util.ArrayList;
import java.util.Collection;

// A listener host that keeps its listeners in a list.
public class ListenerHostImpl implements ListenerHost {
    public final Collection<Object> listeners = new ArrayList<>();
}
