/*
 * Holds two buffers, each created new for every instance.
 */
package app.sheet;

public final class DualBuffers {
    public final Buffer first = new Buffer();
    public final Buffer second = new Buffer();
}
