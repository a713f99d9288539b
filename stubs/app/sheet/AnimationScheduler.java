// Stand-in for dynamicanimation's AnimationHandler under the app's name: the running frame callbacks of one thread, with the times some of them are to start at.
package app.sheet;

import java.util.ArrayList;

public final class AnimationScheduler {
    public static final ThreadLocal threadLocalInstance = new ThreadLocal();
    public final ArrayList callbacks = new ArrayList();
    public final CompactMap delayedStartTimes = new CompactMap();
    public final AnimationDispatcher callbackDispatcher = new AnimationDispatcher(this);
    public FrameCallbackProvider frameProvider;
    public long currentFrameTime;
    public boolean listDirty;
}
