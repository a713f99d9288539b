// Stand-in for Compose UI's FocusInvalidationManager under the app's name: focus nodes queued for invalidation: properties nodes, event nodes and target nodes.
package app.sheet;

import java.util.LinkedHashSet;

public class FocusSet {
    public final LinkedHashSet<Object> propertiesNodes = new LinkedHashSet<>();
    public final LinkedHashSet<Object> eventNodes = new LinkedHashSet<>();
    public final LinkedHashSet<FocusTarget> targetNodes = new LinkedHashSet<>();
}
