// Stand-in for a Compose runtime scope cache under the app's name: cache kept by a handler (type only).
package app.sheet;

public class CacheTable {
}
