// Stand-in for Gson's JsonElement under the app's name: base of an element of a JSON-like tree (no members used).
package app.sheet;

public abstract class TreeElement {
}
