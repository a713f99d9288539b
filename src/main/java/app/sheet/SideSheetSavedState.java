/*
 * Saves a side sheet's state in a Parcel as the parent saved state followed by one int for the
 * sheet state. The reading constructor relies on the superclass to read the parent state first, so
 * the int must stay written after it.
 */
package app.sheet;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.AbsSavedState;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SideSheetSavedState extends SavedStateBase {
    public static final Parcelable.Creator<SideSheetSavedState> CREATOR = new StateCreator(19);
    public final int sheetState;

    public SideSheetSavedState(Parcel source, ClassLoader loader) {
        super(source, loader);
        this.sheetState = source.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.superState, flags);
        dest.writeInt(this.sheetState);
    }

    
    /**
     * Captures the behavior's current state value at the moment the state is saved.
     */
    public SideSheetSavedState(AbsSavedState superState, SideSheetBehavior behavior) {
        super(superState);
        this.sheetState = behavior.state;
    }
}
