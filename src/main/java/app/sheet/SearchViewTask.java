/*
 * Posted runnable for a SearchView. Kind 0 refreshes the view's focused state, and any other kind
 * clears the suggestions cursor.
 */
package app.sheet;

import androidx.appcompat.widget.SearchView;

public final class SearchViewTask implements Runnable {
   public final int kind;
   public final SearchView searchView;

   public SearchViewTask(final SearchView searchView, final int kind) {
      this.kind = kind;
      this.searchView = searchView;
   }

   public final void run() {
      int kind = this.kind;
      SearchView searchView = this.searchView;
      switch (kind) {
         case 0:
            searchView.updateFocusedState();
            break;
         default:
            CursorListAdapter adapter = searchView.suggestionsAdapter;
            // The cursor is cleared only when the adapter is a SuggestionListAdapter. Any other
            // adapter, or none, leaves the suggestions untouched.
            if (adapter instanceof SuggestionListAdapter) {
               adapter.changeCursor(null);
            }
      }

   }
}
