package app.sheet;

// Stand-in for Apache POI's PackagePart under the app's name: a part of a package (type only).
public class PartWrapper {
}
