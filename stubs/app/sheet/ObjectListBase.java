package app.sheet;

// Stand-in for androidx.collection's ObjectList under the app's name: base of an object list (type only).
public class ObjectListBase {
}
