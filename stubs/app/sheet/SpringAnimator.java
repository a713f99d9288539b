// Stand-in for dynamicanimation's SpringAnimation under the app's name: a value animated by a spring between minValue and maxValue.
package app.sheet;

import java.util.ArrayList;

public abstract class SpringAnimator implements FrameUpdateCallback {
    public SpringModel spring;
    public long lastFrameTime;
    public float value;
    public float velocity;
    public float pendingPosition = Float.MAX_VALUE;
    public float minValue = -Float.MAX_VALUE;
    public float maxValue = Float.MAX_VALUE;
    public boolean endRequested;
    public boolean running;
    public boolean startValueSet;
    public final ArrayList endListeners = new ArrayList();

    public abstract void applyValue(float value);
}
