// Stand-in for Compose UI's AndroidUiDispatcher under the app's name: makes the shared frame dispatcher, on the main thread's choreographer and handler.
package app.sheet;

import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import kotlin.jvm.functions.Function0;

public final class SchedulerConfig implements Function0<Object> {
    public static final SchedulerConfig INSTANCE = new SchedulerConfig();

    @Override
    public Object invoke() {
        return new FrameDispatcher(Choreographer.getInstance(), new Handler(Looper.getMainLooper()));
    }
}
