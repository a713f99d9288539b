package app.sheet;

// A menu shown in a popup.
public interface MenuModel {
    MenuPopup getPopup();
}
