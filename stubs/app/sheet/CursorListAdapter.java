// Stand-in for AppCompat's CursorAdapter under the app's name: an adapter over the rows of a cursor.
package app.sheet;

import android.database.Cursor;

public class CursorListAdapter {
    public Cursor cursor;

    // Puts in the new cursor and closes the old one.
    public void changeCursor(Cursor newCursor) {
        Cursor old = cursor;
        cursor = newCursor;
        if (old != null && old != newCursor) {
            old.close();
        }
    }
}
