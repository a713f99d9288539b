// Stand-in for Material's IndeterminateAnimatorDelegate under the app's name: base of a progress-indicator animator: the active segments it draws.
package app.sheet;

import java.util.ArrayList;

public abstract class IndicatorAnimatorBase {
    public Object activeIndicators;

    public IndicatorAnimatorBase(int segmentCount) {
        ArrayList<ActiveSegment> segments = new ArrayList<>();
        for (int i = 0; i < segmentCount; i++) segments.add(new ActiveSegment());
        activeIndicators = segments;
    }
}
