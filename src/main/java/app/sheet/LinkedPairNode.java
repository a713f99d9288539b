package app.sheet;

/**
 * Both Action2 fields start null until assigned.
 */
public final class LinkedPairNode extends BaseListener implements Identifiable {

    public Action2 first;

    public Action2 last;
}
