// Stand-in for androidx.collection's ObjectList under the app's name: base of an object list (type only).
package app.sheet;

public class ObjectListBase {
}
