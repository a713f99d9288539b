package app.sheet;

import android.os.Parcel;
import android.os.Parcelable;

// Stand-in for a Material SavedState CREATOR under the app's name: creates saved states from parcels; kind 28 makes a SheetSavedState.
public final class ParcelableCreator implements Parcelable.Creator<SheetSavedState> {
    public final int kind;

    public ParcelableCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public SheetSavedState createFromParcel(Parcel source) {
        return new SheetSavedState(source);
    }

    @Override
    public SheetSavedState[] newArray(int size) {
        return new SheetSavedState[size];
    }
}
