package app.sheet;

import java.util.List;

// Lookup of a scroll observation scope by node id.
public final class ScrollScopes {
    public static ScrollObservationScope findById(int id, List<ScrollObservationScope> scopes) {
        for (ScrollObservationScope scope : scopes) if (scope.semanticsNodeId == id) return scope;
        return null;
    }
}
