// Stand-in for AppCompat SearchView's OnQueryTextListener under the app's name: the query text listener of a search view (type only).
package app.sheet;

public interface QueryTextListener {
}
