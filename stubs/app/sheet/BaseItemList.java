// Stand-in for an unidentified library's list base under the app's name: base of a serializable item list (no members used).
package app.sheet;

public abstract class BaseItemList {
}
