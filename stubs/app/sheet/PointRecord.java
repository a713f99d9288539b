// Stand-in for an AppCompat list entry under the app's name: a point entry of a list (no members used).
package app.sheet;

public class PointRecord {
}
