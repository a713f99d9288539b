// Stand-in for AppCompat's menu popup under the app's name: a menu shown in a popup.
package app.sheet;

public interface MenuModel {
    MenuPopup getPopup();
}
