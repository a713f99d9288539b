package app.sheet;

import android.os.Parcelable;

// The state a view's superclass saved (type only).
public interface SuperSavedState extends Parcelable {
}
