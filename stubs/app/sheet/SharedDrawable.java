// Stand-in for vectordrawable's shared drawable under the app's name: a drawable handed out as it is by its constant state (type only).
package app.sheet;

import android.graphics.drawable.Drawable;

public abstract class SharedDrawable extends Drawable {
}
