/*
 * Handler whose priority and readiness come from an optional listener and an anchor, plus a
 * bit-flag field. canHandle and getPriority both consult the same listener, and the pending state
 * is one bit within flags.
 */
package app.sheet;

import kotlin.jvm.functions.Function2;

public final class ChainedHandler implements HandlerScope {
    public int flags;
    public HandlerAnchor handler;
    public Function2<Object, Object, Object> converter;
    public int count;
    public CacheTable cache;
    public StateTable state;
    public HandlerListener listener;

    public ChainedHandler(DefaultHandlerListener listener) {
        this.listener = listener;
    }

    public final boolean canHandle() {
        HandlerAnchor anchor;
        // Both a listener and an anchor must be present, and the anchor must report itself valid.
        return this.listener != null && (anchor = this.handler) != null && anchor.isValid();
    }

    // falls back to 1 when there is no listener or it answers 0
    public final int getPriority(Object obj) {
        int i;
        HandlerListener current = this.listener;
        return (current == null || (i = current.dispatch(this, obj)) == 0) ? 1 : i;
    }

    public final void setPending(boolean z) {
        // Bit 32 is the pending flag, and -33 is every bit but 32; for example flags 5 becomes 37
        // when set and 5 again when cleared.
        this.flags = z ? this.flags | 32 : this.flags & (-33);
    }
}
