/*
 * Holds four fixed int values in one array, built once when the class loads.
 */
package app.sheet;

public abstract class ThemeAttributes {
    public static final int[] attrs;

    static {
        int[] iArr = new int[4];
        iArr[0] = 2130968643;
        iArr[1] = 2130969004;
        iArr[2] = 2130969117;
        iArr[3] = 2130969839;
        attrs = iArr;
    }
}
