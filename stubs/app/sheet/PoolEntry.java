// Stand-in for a Glide pool entry under the app's name: an entry kept in an ObjectPool.
package app.sheet;

public class PoolEntry {
}
