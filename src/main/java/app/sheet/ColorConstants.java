/*
 * Defines a NONE color constant with the value zero and runs a float pack call when the class
 * loads.
 */
package app.sheet;

public abstract class ColorConstants {
    public static final int NONE;

    static {
        NONE = 0;
        Floats.pack(0.0F, 0.0F);
    }
}
