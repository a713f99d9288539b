/*
 * Abstract base that adds no members of its own to ViewBase.
 */
package app.sheet;

public abstract class AbstractSheetBase extends ViewBase {
}
