package app.sheet;

// Size setting of a shared pool.
public class PoolConfig {
    public final int size;

    public PoolConfig(int size) {
        this.size = size;
    }
}
