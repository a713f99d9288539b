/*
 * Reports whether something is currently showing and whether it is hiding.
 */
package app.sheet;

public interface VisibilityCheck {
    boolean isShowing();
    boolean isHiding();
}
