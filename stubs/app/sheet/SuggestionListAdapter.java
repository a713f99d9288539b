// Stand-in for AppCompat's SuggestionsAdapter under the app's name: the adapter of a search view's suggestions.
package app.sheet;

public class SuggestionListAdapter extends CursorListAdapter {
}
