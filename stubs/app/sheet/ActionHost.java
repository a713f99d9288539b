// Stand-in for AppCompat's action-menu item popup callback under the app's name: the item callback of an action menu: its presenter holds the open sub-menu popup.
package app.sheet;

public class ActionHost extends ItemModel {
    public Presenter presenter;

    public static class Presenter {
        public MenuModel mActionButtonPopup;
    }
}
