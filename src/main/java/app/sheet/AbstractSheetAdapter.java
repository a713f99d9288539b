/*
 * Abstract base that adds no members of its own to AdapterBase.
 */
package app.sheet;

public abstract class AbstractSheetAdapter extends AdapterBase {
}
