/*
 * Static helper creating a Typeface from a family, an explicit weight and an italic flag.
 */
package app.sheet;

import android.graphics.Typeface;

public abstract class TypefaceUtils {
    public static Typeface createTypeface(Typeface family, int weight, boolean italic) {
        return Typeface.create(family, weight, italic);
    }
}
