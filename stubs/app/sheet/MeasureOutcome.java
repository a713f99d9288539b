// Stand-in for Compose UI's MeasureResult under the app's name: result of a measure pass (constructor only).
package app.sheet;

import kotlin.jvm.functions.Function1;

public class MeasureOutcome {
    public MeasureOutcome(int width, int height, Function1 placement) {
    }
}
