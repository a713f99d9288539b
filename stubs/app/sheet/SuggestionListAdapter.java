package app.sheet;

// Stand-in for AppCompat's SuggestionsAdapter under the app's name: the adapter of a search view's suggestions.
public class SuggestionListAdapter extends CursorListAdapter {
}
