// Stand-in for Kotlin's kotlin.ranges.IntRange under the app's name.
package app.sheet;

public class IntegerRange extends ProgressionBase {
    public IntegerRange(int start, int endInclusive, int step) {
        super(start, endInclusive, step);
    }
}
