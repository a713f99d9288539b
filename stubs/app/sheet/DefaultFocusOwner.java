// Stand-in for Compose UI's FocusOwner under the app's name: the focus owner and its transaction of pending focus changes.
package app.sheet;

public class DefaultFocusOwner {
    public final PendingTransaction transaction = new PendingTransaction();
}
