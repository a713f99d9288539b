// Stand-in for androidx.customview's AbsSavedState under the app's name: the state a view's superclass saved (type only).
package app.sheet;

import android.os.Parcelable;

public interface SuperSavedState extends Parcelable {
}
