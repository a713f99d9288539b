package app.sheet;

// Stand-in for Compose UI's dispatcher setting under the app's name: size setting of a shared pool.
public class PoolConfig {
    public final int size;

    public PoolConfig(int size) {
        this.size = size;
    }
}
