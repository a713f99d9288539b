package app.sheet;

import java.util.List;

/**
 * A List that is also an ElementsMarker. It declares no members of its own.
 */
public interface ItemList3 extends List, ElementsMarker {
}
