/*
 * Serializable base list whose subclasses must supply their items as an ArrayList.
 */
package app.sheet;

import java.io.Serializable;
import java.util.ArrayList;

public abstract class AbstractItemList extends BaseItemList implements Serializable {
    public abstract ArrayList getItems();
}
