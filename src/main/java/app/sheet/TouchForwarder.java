/*
 * Forwards touches for two kinds of anchor view. Kind 0 is an action menu item, made by the
 * one-argument constructor. Kind 1 is an activity chooser, made together with its frame layout.
 * For a menu item, the popup is the presenter's action-button popup, reached through the item's
 * popup callback. For a chooser, it is the chooser's list popup window. Each overridden method
 * checks kind to cast to the right view type.
 */
package app.sheet;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.view.menu.ActionMenuItemView;
import androidx.appcompat.widget.ActivityChooserView;

public final class TouchForwarder extends MenuItemHelper {
    public final int kind;
    public final View view;

    public TouchForwarder(ActionMenuItemView item) {
        super(item);
        this.kind = 0;
        this.view = item;
    }

    @Override
    public final MenuPopup getPopup() {
        switch (this.kind) {
            case 0:
                ItemModel popupCallback = ((ActionMenuItemView) this.view).mPopupCallback;

                // If any link from the callback to the presenter's popup is missing, the result is
                // null, meaning there is no popup.
                if (popupCallback != null) {

                    MenuModel mMenu = ((ActionHost) popupCallback).presenter.mActionButtonPopup;

                    if (mMenu != null) {
                        return mMenu.getPopup();
                    }
                }
                return null;
            default:
                return ((ActivityChooserView) this.view).getListPopupWindow();
        }
    }

    @Override
    public final boolean isShowing() {
        switch (this.kind) {
            case 0:
                ActionMenuItemView itemView = (ActionMenuItemView) this.view;
                MenuView itemInvoker = itemView.mItemInvoker;

                if (itemInvoker != null) {
                    // Reports true only when the item invoker accepts the item data and a popup
                    // exists and is currently showing.
                    if (itemInvoker.invokeItem(itemView.mItemData)) {
                        MenuPopup popup = getPopup();
                        return popup != null && popup.isShowing();
                    }
                }
                return false;
            default:
                ActivityChooserView activityChooserView = (ActivityChooserView) this.view;
                if (!activityChooserView.isShowingPopup() && activityChooserView.mIsAttachedToWindow) {
                    throw new IllegalStateException("No data model. Did you call #setDataModel?");
                }

                return true;
        }
    }

    @Override
    public final boolean dismissPopup() {
        switch (this.kind) {
            case 1:
                ((ActivityChooserView) this.view).dismissPopup();
                return true;
            default:
                // Dismisses the popup only if it exists and is showing. The result is true either
                // way.
                MenuPopup popup = getPopup();
                if (popup != null && popup.isShowing()) {
                    popup.dismiss();
                }
                return true;
        }
    }

    public TouchForwarder(ActivityChooserView activityChooserView, FrameLayout frameLayout) {
        super(frameLayout);
        this.kind = 1;
        this.view = activityChooserView;
    }
}
