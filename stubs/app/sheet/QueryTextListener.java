package app.sheet;

// Stand-in for AppCompat SearchView's OnQueryTextListener under the app's name: the query text listener of a search view (type only).
public interface QueryTextListener {
}
