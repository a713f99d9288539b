// Stand-in for Compose UI's ScrollObservationScope under the app's name: scroll observation of one semantics node; allScopes is the list of every such scope.
package app.sheet;

import java.util.List;

public class ScrollObservationScope {
    public final int semanticsNodeId;
    public final List<ScrollObservationScope> allScopes;

    public ScrollObservationScope(int semanticsNodeId, List<ScrollObservationScope> allScopes) {
        this.semanticsNodeId = semanticsNodeId;
        this.allScopes = allScopes;
    }
}
