package app.sheet;

import kotlin.jvm.functions.Function1;

// Stand-in for Compose UI's MeasureResult under the app's name: result of a measure pass: the size, and the action that places the children.
public class MeasureOutcome {
    public final int width;
    public final int height;
    public final Function1 placement;

    public MeasureOutcome(int width, int height, Function1 placement) {
        this.width = width;
        this.height = height;
        this.placement = placement;
    }
}
