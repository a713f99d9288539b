package app.sheet;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.AbsSavedState;

/**
 * View saved state that adds a float `scale` and an int `offset` to the superclass state.
 */
public final class SheetSavedState extends AbsSavedState {

	public static final Parcelable.Creator<SheetSavedState> CREATOR = new ParcelableCreator(28);

	public float scale;
	public int offset;

	public SheetSavedState(SuperSavedState superState) {
		super(superState);
	}

	@Override
	public final void writeToParcel(Parcel out, int flags) {
		// The write order here (superclass state, then float, then int) must match the read order
		// in the Parcel constructor.
		super.writeToParcel(out, flags);
		out.writeFloat(this.scale);
		out.writeInt(this.offset);
	}

	public SheetSavedState(Parcel in) {
		// The superclass state is read first, using this class's loader, because
		// `super.writeToParcel` wrote it first.
		super((Parcelable) in.readParcelable(SheetSavedState.class.getClassLoader()));
		this.scale = in.readFloat();
		this.offset = in.readInt();
	}
}
