/*
 * Plain mutable holder for a start point and two flags.
 */
package app.sheet;

public final class Bounds {
    public boolean enabled;
    public int startX;
    public int startY;
    public boolean visible;
}
