// Stand-in for Material's BaseTransientBottomBar under the app's name: a transient message bar that can be dismissed with an event code.
package app.sheet;

public class MessageBar {
    public int dismissEvent = -1;

    public void dismissWithEvent(int event) {
        dismissEvent = event;
    }
}
