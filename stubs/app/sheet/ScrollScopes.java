// Stand-in for Compose UI's scroll observation lookup under the app's name: lookup of a scroll observation scope by node id.
package app.sheet;

import java.util.List;

public final class ScrollScopes {
    public static ScrollObservationScope findById(int id, List<ScrollObservationScope> scopes) {
        for (ScrollObservationScope scope : scopes) if (scope.semanticsNodeId == id) return scope;
        return null;
    }
}
