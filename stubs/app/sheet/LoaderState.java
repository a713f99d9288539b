// Stand-in for AppCompat's CursorAdapter state under the app's name: a cursor-backed adapter's state: its cursor, whether that cursor's data is valid, and whether to requery it on
// change.
package app.sheet;

import android.database.Cursor;

public class LoaderState {
    public boolean autoRequery;
    public Cursor cursor;
    public boolean dataValid;
}
