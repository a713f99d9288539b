/*
 * Abstract base for a unit of work run through perform().
 */
package app.sheet;

public abstract class Action {
    public abstract void perform();
}
