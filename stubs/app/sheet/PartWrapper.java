// Stand-in for Apache POI's PackagePart under the app's name: a part of a package (type only).
package app.sheet;

public class PartWrapper {
}
