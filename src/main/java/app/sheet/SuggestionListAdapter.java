package app.sheet;

// The adapter of a search view's suggestions.
public class SuggestionListAdapter extends CursorListAdapter {
}
