// Stand-in for Compose UI's MeasureScope under the app's name: scope of a measure pass; layout() gives the measured size and how to place the children.
package app.sheet;

import kotlin.jvm.functions.Function1;

public class MeasuringScope {
    public static MeasureOutcome layout(MeasuringScope scope, int width, int height, Function1 placement) {
        return new MeasureOutcome(width, height, placement);
    }
}
