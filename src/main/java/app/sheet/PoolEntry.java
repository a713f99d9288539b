package app.sheet;

// An entry kept in an ObjectPool.
public class PoolEntry {
}
