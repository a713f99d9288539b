/*
 * Supplies a list of items and builds an object from a Context.
 */
package app.sheet;

import android.content.Context;

import java.util.List;

public interface ItemProvider {

    List getItems();

    Object create(Context context);
}
