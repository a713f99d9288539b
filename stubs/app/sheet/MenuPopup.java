// Stand-in for AppCompat's ShowableListMenu under the app's name: a popup that can say whether it shows and be dismissed.
package app.sheet;

public interface MenuPopup {
    boolean isShowing();

    void dismiss();
}
