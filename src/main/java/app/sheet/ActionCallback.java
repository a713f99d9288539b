/*
 * Packs many small one-argument callbacks into one Function1 class. The kind chosen at
 * construction picks the body that invoke runs. The target holds the object that body works on,
 * cast to the type that body expects. Most kinds finish inside invoke. Kinds 1 to 4 and 9 pass on
 * to cancel or resume, and the back-press kinds 13, 15, 17, 18 and 21 pass on to the
 * OnBackPressedCallback overload. The bodies cover Compose runtime work (frame callbacks,
 * recomposer shutdown, snapshot read tracking, font caching, semantics) and app screens (course
 * access, chapter switching, double back-press to exit).
 */
package app.sheet;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.Choreographer;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;

import com.example.myapplication.AmharicGameActivity;
import com.example.myapplication.ContentActivity;
import com.example.myapplication.GameActivity;
import com.example.myapplication.HomeActivity;
import com.example.myapplication.LoginActivity;
import com.example.myapplication.VideoLessonActivity;
import com.example.myapplication.amharic_typing;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.collections.AbstractCollection;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.ranges.IntRange;
import kotlin.text.StringsKt;

public final class ActionCallback extends Lambda<Object> implements Function1<Object, Object> {
    public final int kind; // selects which of the merged lambda bodies runs

    /**
     * The receiver for the selected body. Its expected type depends on kind, and a wrong pairing
     * fails with a ClassCastException when the body casts it.
     */
    public final Object target;

    public ActionCallback(final int kind, final Object target) {
        super(1);
        this.kind = kind;

        this.target = target;
    }

    /**
     * Runs the resume-style bodies. Kind 3 hands the value to a ValueConsumerImpl, kind 4 records
     * a snapshot read, and every other kind (9 from invoke) sends at most one signal.
     */
    public final void resume(Object o) {
        switch (kind) {
            case 3:
                ((ValueConsumerImpl) (ValueConsumer) target).accept(o);
                return;
            case 4: {
                StateObserver observer = (StateObserver) target;
                // While the observer is paused, reads are dropped rather than recorded.
                if (!observer.paused) {
                    // The lock guards currentMap and its per-scope read maps. The checkNotNull
                    // calls throw if no map or scope is current, so this must run inside an active
                    // observation.
                    synchronized (observer.lock) {
                        ScopeMap map = observer.currentMap;
                        Intrinsics.checkNotNull(map);
                        Object scope = map.currentScope;
                        Intrinsics.checkNotNull(scope);
                        int token = map.currentToken;
                        ReadCountMap reads = map.currentScopeReads;
                        // The read map for the current scope is created on its first read. It is
                        // stored both as currentScopeReads and in scopeToValues, so later reads in
                        // the same scope reuse it.
                        if (reads == null) {
                            reads = new ReadCountMap();
                            map.currentScopeReads = reads;
                            map.scopeToValues.set(scope, reads);
                        }
                        map.recordRead(o, token, scope, reads);
                    }
                }
                return;
            }
            default:
                // Only the call that flips the shared flag from false to true sends. While the
                // flag stays true, further calls send nothing, so a burst of calls collapses into
                // one Unit signal.
                if (SnapshotManager.sent.compareAndSet(false, true)) {
                    ((SignalChannel) target).trySend(Unit.INSTANCE);
                }
                return;
        }
    }

    /**
     * Kind 1 removes the frame callback held in target from the choreographer. Any other kind (2
     * from invoke) shuts down the recomposition runner held in target.
     */
    public final void cancel(Throwable e) {
        switch (kind) {
            case 1:
                UiFrameClock.choreographer.removeFrameCallback((Choreographer.FrameCallback) target);
                return;
            default: {
                // The cancellation exception carries the original throwable as its cause, so
                // whoever reads closeCause or the job's failure can see why the effect job ended.
                CancellationException cause = new CancellationException("Recomposer effect job completed");
                cause.initCause(e);
                RecompositionRunner runner = (RecompositionRunner) target;
                synchronized (runner.stateLock) {
                    WorkJob job = runner.runnerJob;
                    // With a live job, the runner moves to ShuttingDown first, then cancels the
                    // job and drops the pending continuation; the final step runs later in the
                    // completion callback. Without a job there is nothing to wait for, so the
                    // cause is stored and the state goes straight to ShutDown.
                    if (job != null) {
                        runner.state.setValue(RecomposerState.ShuttingDown);
                        job.cancel(cause);
                        runner.workContinuation = null;
                        PairCallback callback = new PairCallback(2, runner, e);
                        ((WorkJobImpl) job).invokeOnCompletion(false, true, callback);
                    } else {
                        runner.closeCause = cause;
                        runner.state.setValue(RecomposerState.ShutDown);
                    }
                }
                return;
            }
        }
    }

    /**
     * Dispatches on kind. Kinds without a case here, such as 12, reach the default body, so they
     * need a CharSequence target and an IntRange argument.
     */
    @Override
    public Object invoke(final Object o) {
        int kind = this.kind;
        Object target = this.target;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0: {
                String s;
                // Both toString helpers share this inner switch, so kind 0 takes the first branch
                // and kind 23 the second. An element that is the target itself prints as a
                // placeholder instead of recursing: kind 0 prints "(this)".
                switch (kind) {
                    case 0:
                        s = o == (ObjectListBase) target ? "(this)" : String.valueOf(o);
                        break;
                    default:
                        s = o == (AbstractCollection) target ? "(this Collection)" : String.valueOf(o);
                        break;
                }
                return s;
            }
            case 1:
                cancel((Throwable) o);
                return unit;
            case 2:
                cancel((Throwable) o);
                return unit;
            case 3:
                resume(o);
                return unit;
            case 4:
                resume(o);
                return unit;
            case 5:
                ((AttachTarget) o).attach((Attachment) target);
                return Boolean.TRUE;
            case 6:
                LinkedNode.link((LinkedNode) o, (NodeOwner) target);
                return unit;
            case 7: {
                Configuration configuration = (Configuration) o;
                MutableValue value = (MutableValue) target;
                // A copy of the configuration is stored, so later changes to the passed instance
                // do not reach the held value.
                Configuration copy = new Configuration(configuration);
                ProvidedLocal localConfiguration = AndroidLocals.localConfiguration;
                value.setValue(copy);
                return unit;
            }
            case 8: {
                EffectScope scope = (EffectScope) o;
                EffectSource source = (EffectSource) target;
                return new EffectResult(source);
            }
            case 9:
                resume(o);
                return unit;
            case 10: {
                SemanticsReceiver receiver = (SemanticsReceiver) o;
                // Writes the role semantics property with a new RoleValue carrying the target's
                // integer value.
                int roleValue = ((RoleValue) target).value;
                PropertyRef[] properties = SemanticsDelegates.delegatedProperties;
                SemanticsKey key = SemanticsKeys.role;
                PropertyRef property = SemanticsDelegates.delegatedProperties[10];
                RoleValue role = new RoleValue(roleValue);
                key.getClass();
                ((SemanticsConfig) receiver).set(key, role);
                return unit;
            }
            case 11: {
                FontRequest request = (FontRequest) o;
                FontResolver resolver = (FontResolver) target;
                FontFamilyRef family = request.family;
                int weight = request.weight;
                int style = request.style;
                Object loaderKey = request.loaderKey;
                // The request is rebuilt from its four fields to serve as the cache key.
                FontRequest key = new FontRequest(family, weight, style, loaderKey);
                RequestCache cache = resolver.requestCache;
                PairCallback loader = new PairCallback(8, resolver, key);
                LockObject lock = cache.lock;
                FontResult result;
                resolve:
                {
                    // A cached result is returned only if it is cacheable. A non-cacheable entry
                    // is removed, so the font is loaded again.
                    synchronized (lock) {
                        result = (FontResult) cache.results.get(key);
                        if (result != null) {
                            if (((FontResultImpl) result).cacheable) {
                                break resolve;
                            }
                            FontResult stale = (FontResult) cache.results.remove(key);
                        }
                    }
                    // Loading runs outside the lock, so two threads may load the same key at once.
                    // Any Exception is rethrown as an IllegalStateException with the original as
                    // its cause.
                    try {
                        result = (FontResult) loader.invoke(new PairCallback(9, cache, key));
                    } catch (Exception e) {
                        throw new IllegalStateException("Could not load font", e);
                    }
                    synchronized (cache.lock) {
                        // The result is stored only if it is cacheable and no other thread stored
                        // one first, so an existing entry wins over a newer load.
                        if (cache.results.get(key) == null && ((FontResultImpl) result).cacheable) {
                            cache.results.put(key, result);
                        }
                    }
                }
                return ((FontResultImpl) result).value;
            }
            case 13:
                invoke((OnBackPressedCallback) o);
                return unit;
            case 14: {
                ViewEntry entry = (ViewEntry) o;
                Intrinsics.checkNotNullParameter(entry, "it");
                TextView view = (TextView) target;
                // Returns true when the entry holds this TextView, compared with equals.
                return Intrinsics.areEqual(entry.view, view);
            }
            case 15:
                invoke((OnBackPressedCallback) o);
                return unit;
            case 16: {
                String s = (String) o;
                Intrinsics.checkNotNullParameter(s, "it");
                // Looks the string up in the map and falls back to the string itself. With a map
                // of "a" to "b", "a" gives "b" and "c" gives "c".
                String string = (String) ((Map) target).get(s);
                return string != null ? string : s;
            }
            case 17:
                invoke((OnBackPressedCallback) o);
                return unit;
            case 18:
                invoke((OnBackPressedCallback) o);
                return unit;
            case 19: {
                Course course = (Course) o;
                Intrinsics.checkNotNullParameter(course, "course");
                ProfileFragment frag = (ProfileFragment) target;
                Context ctx = frag.getContext();
                // Nothing happens while the fragment has no context, for instance when it is not
                // attached.
                if (ctx != null) {
                    // The status is lower-cased with Locale.ROOT and then trimmed. So " Approved "
                    // matches the approved case whatever the device locale is.
                    String lower = course.status.toLowerCase(Locale.ROOT);
                    Intrinsics.checkNotNullExpressionValue(lower, "this as java.lang.String).toLowerCase(Locale.ROOT)");
                    // Status Check
                    String status = StringsKt.trim(lower).toString();
                    String msg;
                    switch (status) {
                        case "approved":
                            // Start Course Activity with the course ID
                            Intent intent = new Intent(ctx, ContentActivity.class);
                            intent.putExtra("courseId", course.id);
                            frag.startActivity(intent);
                            return unit;
                        case "pending":
                            msg = "\u12ad\u134d\u12eb\u12ce \u1260\u1218\u1273\u12e8\u1275 \u120b\u12ed \u1290\u12cd/Payment pending approval.";
                            break;
                        case "expired":
                            msg = "\u130a\u12dc\u12cd \u12a0\u120d\u134f\u120d/Enrollment expired.";
                            break;
                        default:
                            msg = "Access Denied";
                            break;
                    }
                    // Pending, expired and any unknown status only show a short toast. Only
                    // approved opens the content screen.
                    Toast.makeText(ctx, msg, Toast.LENGTH_SHORT).show();
                }
                return unit;
            }
            case 20: {
                int index = ((Number) o).intValue();
                VideoLessonActivity activity = (VideoLessonActivity) target;
                activity.showChapter(index, true);
                return unit;
            }
            case 21:
                invoke((OnBackPressedCallback) o);
                return unit;
            case 22: {
                ListenerHost host = (ListenerHost) o;
                Intrinsics.checkNotNullParameter(host, "it");
                ChangeListener listener = (ChangeListener) target;
                ListenerHostImpl impl = (ListenerHostImpl) host;
                Intrinsics.checkNotNullParameter(listener, "listener");
                // Registers the target listener by appending it to the host's listener list.
                impl.listeners.add(listener);
                return unit;
            }
            case 23: {
                String s;
                switch (kind) {
                    case 0:
                        s = o == (ObjectListBase) target ? "(this)" : String.valueOf(o);
                        break;
                    default:
                        s = o == (AbstractCollection) target ? "(this Collection)" : String.valueOf(o);
                        break;
                }
                return s;
            }
            case 24: {
                Map.Entry entry = (Map.Entry) o;
                Intrinsics.checkNotNullParameter(entry, "it");
                BaseMap map = (BaseMap) target;
                // Formats one entry as key=value. A key or value that is the map itself prints as
                // "(this Map)", so the toString of a self-containing map does not recurse forever.
                map.getClass();
                StringBuilder sb = new StringBuilder();
                Object key = entry.getKey();
                if (key == map) {
                    key = "(this Map)";
                }
                sb.append(key).append('=');
                Object v = entry.getValue();
                if (v == map) {
                    v = "(this Map)";
                }

                return sb.append(v).toString();
            }
            case 25: {
                String s = (String) o;
                Intrinsics.checkNotNullParameter(s, "it");
                ((ArrayList) target).add(s);
                return unit;
            }
            case 26:
                Intrinsics.checkNotNullParameter(o, "it");
                // Uses the argument only for the null check and returns whatever the stored
                // function produces.
                return ((Function0) target).invoke();
            case 27: {
                int index = ((Number) o).intValue();
                return ((IndexedSource) target).itemAt(index);
            }
            default: {
                IntRange range = (IntRange) o;
                Intrinsics.checkNotNullParameter(range, "it");
                // Returns the part of the target text covered by the range, with both ends
                // included. For "hello" and 1..3 the result is "ell".
                return StringsKt.substring((CharSequence) target, range);
            }
        }
    }

    /**
     * Back-press handlers. Kinds 13, 15 and 17 and the default (21 from invoke) exit only on a
     * second press within 2000 ms of the previous one, and show a toast otherwise. Kind 18 leaves
     * the login screen for the home screen.
     */
    public final void invoke(OnBackPressedCallback holder) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 13: {
                Intrinsics.checkNotNullParameter(holder, "$this$addCallback");
                AmharicGameActivity activity = (AmharicGameActivity) target;
                // Worked timing: a press at 10000 ms shows the toast and records 10000. A press at
                // 11500 ms passes 12000 > 11500 and finishes, while a press at 12500 ms shows a
                // new toast instead. The toast field must be set by then, or an uninitialized
                // property exception naming backToast is thrown.
                if (activity.lastUpdateTime + 2000 > System.currentTimeMillis()) {
                    Toast toast = activity.toast;
                    if (toast != null) {
                        toast.cancel();
                        activity.finish();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("backToast");
                        throw null;
                    }
                } else {
                    // Show toast to exit
                    Toast toast = Toast.makeText(activity, "Press back again to exit", Toast.LENGTH_SHORT);
                    Intrinsics.checkNotNullExpressionValue(toast, "makeText(...)");
                    activity.toast = toast;
                    toast.show();
                }

                // The time is recorded after either branch, so each press restarts the 2000 ms
                // window.
                activity.lastUpdateTime = System.currentTimeMillis();
                return;
            }
            case 15: {
                Intrinsics.checkNotNullParameter(holder, "$this$addCallback");
                GameActivity activity5 = (GameActivity) target;
                // Uses the same double-press rule as kind 13, with this activity's own time and
                // toast fields.
                if (activity5.lastTapTime + 2000 > System.currentTimeMillis()) {
                    Toast toast = activity5.currentToast;
                    if (toast != null) {
                        toast.cancel();
                        activity5.finish();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("backToast");
                        throw null;
                    }
                } else {
                    // Show toast to exit
                    Toast toast = Toast.makeText(activity5, "Press back again to exit", Toast.LENGTH_SHORT);
                    Intrinsics.checkNotNullExpressionValue(toast, "makeText(...)");
                    activity5.currentToast = toast;
                    toast.show();
                }
                activity5.lastTapTime = System.currentTimeMillis();
                return;
            }
            case 17: {
                Intrinsics.checkNotNullParameter(holder, "$this$addCallback");
                HomeActivity activity2 = (HomeActivity) target;
                if (activity2.lastBackPressTime + 2000 > System.currentTimeMillis()) {
                    Toast toast = activity2.exitToast;
                    if (toast != null) {
                        toast.cancel();
                        activity2.finish();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("backToast");
                        throw null;
                    }
                } else {
                    // Show toast to exit
                    Toast toast = Toast.makeText(activity2, "Press back again to exit", Toast.LENGTH_SHORT);
                    Intrinsics.checkNotNullExpressionValue(toast, "makeText(...)");
                    activity2.exitToast = toast;
                    toast.show();
                }

                activity2.lastBackPressTime = System.currentTimeMillis();
                return;
            }
            case 18: {
                Intrinsics.checkNotNullParameter(holder, "$this$addCallback");
                LoginActivity activity4 = (LoginActivity) target;
                Intent intent = new Intent(activity4, HomeActivity.class);
                // CLEAR_TOP together with SINGLE_TOP reuses an existing HomeActivity and removes
                // the activities above it, instead of stacking a new instance.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                activity4.startActivity(intent);
                activity4.finish();
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(holder, "$this$addCallback");
                amharic_typing activity6 = (amharic_typing) target;
                if (activity6.backPressedTime + 2000 > System.currentTimeMillis()) {
                    Toast toast = activity6.backToast;
                    if (toast != null) {
                        toast.cancel();
                        activity6.finish();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("backToast");
                        throw null;
                    }
                } else {
                    // Show toast to exit
                    Toast toast = Toast.makeText(activity6, "Press back again to exit", Toast.LENGTH_SHORT);
                    Intrinsics.checkNotNullExpressionValue(toast, "makeText(...)");
                    activity6.backToast = toast;
                    toast.show();
                }

                activity6.backPressedTime = System.currentTimeMillis();
                return;
            }
        }
    }

}
