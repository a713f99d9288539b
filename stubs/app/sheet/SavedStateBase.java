// Stand-in for androidx.customview's AbsSavedState under the app's name: a saved view state that carries the state its superclass saved.
package app.sheet;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class SavedStateBase implements Parcelable {
    public final Parcelable superState;

    public SavedStateBase(Parcel source, ClassLoader loader) {
        superState = source.readParcelable(loader);
    }

    public SavedStateBase(Parcelable superState) {
        this.superState = superState;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
