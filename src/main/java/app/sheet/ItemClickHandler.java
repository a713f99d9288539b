/*
 * Item-click listener that serves two kinds of list, chosen by mode. Mode 0 forwards the clicked
 * position to a dialog's click listener and dismisses the dialog unless keepOpenOnClick is set.
 * Any other mode selects the position in a spinner popup, performs the spinner's item click when a
 * listener is set, and dismisses the popup.
 */
package app.sheet;

import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;

public final class ItemClickHandler implements AdapterView.OnItemClickListener {
    public final int mode;
    /**
     * For mode 0 this is a DialogParams and target is the DialogController; for any other mode it
     * is a SpinnerPopupWindow and target is not read.
     */
    public final Object owner;
    public final Object target;

    public ItemClickHandler(int mode, Object owner, Object target) {
        this.mode = mode;
        this.owner = owner;
        this.target = target;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        int mode = this.mode;
        Object owner = this.owner;
        switch (mode) {
            case 0:
                DialogParams params = (DialogParams) owner;
                DialogInterface.OnClickListener onClickListener = params.onClickListener;
                DialogController controller = (DialogController) this.target;
                onClickListener.onClick(controller.dialog, position);
                if (params.keepOpenOnClick) {
                    return;
                }
                controller.dialog.dismiss();
                return;
            default:
                SpinnerPopupWindow popup = (SpinnerPopupWindow) owner;
                popup.spinner.setSelection(position);
                AdapterView spinnerView = popup.spinner;
                if (spinnerView.getOnItemClickListener() != null) {
                    spinnerView.performItemClick(view, position, popup.adapter.getItemId(position));
                }
                popup.dismiss();
                return;
        }
    }
}
