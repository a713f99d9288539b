// Stand-in for Compose UI's dispatcher setting under the app's name: size setting of a shared pool (type and constructor only).
package app.sheet;

public class PoolConfig {
    public PoolConfig(int size) {
    }
}
