package app.sheet;

import android.graphics.drawable.Drawable;

// A drawable handed out as it is by its constant state (type only).
public abstract class SharedDrawable extends Drawable {
}
