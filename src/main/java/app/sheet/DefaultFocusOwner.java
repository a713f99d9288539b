package app.sheet;

// The focus owner and its transaction of pending focus changes.
public class DefaultFocusOwner {
    public final PendingTransaction transaction = new PendingTransaction();
}
