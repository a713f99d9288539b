/*
 * Contract for a popup that can be shown and dismissed, reports whether it is showing, and exposes
 * its drop-down list view.
 */
package app.sheet;

public abstract interface ShowablePopup {
   public abstract void dismiss();

   public abstract DropDownListView getListView();

   public abstract boolean isShowing();

   public abstract void show();
}
