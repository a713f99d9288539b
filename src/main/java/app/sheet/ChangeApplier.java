/*
 * Receives a stream of list edits (inserts, removals, moves, sets), then applies them when commit
 * is called.
 */
package app.sheet;

public interface ChangeApplier {
    void clear();
    default void flush() {}
    void insert(int index, Object instance);
    void removeRange(int index, int count);
    void moveRange(int from, int to, int count);
    void add(Object instance);
    void set(int index, Object instance);
    void commit();
}
