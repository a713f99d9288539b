// Stand-in for a Material SavedState CREATOR under the app's name: creates SheetSavedStates from parcels (the kind the code passes, 28, is the only one).
package app.sheet;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableCreator implements Parcelable.Creator<SheetSavedState> {
    public ParcelableCreator(int kind) {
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
