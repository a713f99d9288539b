// Stand-in for Apache POI's part content under the app's name: the content of a package part (type only).
package app.sheet;

public class PartContent {
}
