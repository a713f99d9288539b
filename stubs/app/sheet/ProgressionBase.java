// Stand-in for Kotlin's kotlin.ranges.IntProgression under the app's name, with its bounds as fields: hands the
// computation of the last element on to kotlin-stdlib.
package app.sheet;

import kotlin.ranges.IntProgression;

public class ProgressionBase {
    public final int last;
    public final int step;

    public ProgressionBase(int start, int endInclusive, int step) {
        IntProgression progression = IntProgression.Companion.fromClosedRange(start, endInclusive, step);
        this.last = progression.getLast();
        this.step = progression.getStep();
    }
}
