package app.sheet;

import kotlin.jvm.functions.Function1;

/**
 * Both Function1 fields start null until assigned.
 */
public final class LinkedPairNode extends BaseListener implements Identifiable {

    public Function1 first;

    public Function1 last;
}
