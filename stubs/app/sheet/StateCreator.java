// Stand-in for Material SideSheetBehavior's SavedState CREATOR under the app's name: creates SideSheetSavedStates from parcels (the kind the code passes, 19, is the only one).
package app.sheet;

import android.os.Parcel;
import android.os.Parcelable;

public final class StateCreator implements Parcelable.Creator<SideSheetSavedState> {
    public StateCreator(int kind) {
    }

    @Override
    public SideSheetSavedState createFromParcel(Parcel source) {
        return new SideSheetSavedState(source, null);
    }

    @Override
    public SideSheetSavedState[] newArray(int size) {
        return new SideSheetSavedState[size];
    }
}
