package app.sheet;

import android.os.Parcel;
import android.os.Parcelable;

// Stand-in for Material SideSheetBehavior's SavedState CREATOR under the app's name: creates saved states from parcels; kind 19 makes a SideSheetSavedState.
public final class StateCreator implements Parcelable.Creator<SideSheetSavedState> {
    public final int kind;

    public StateCreator(int kind) {
        this.kind = kind;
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
