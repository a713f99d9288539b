/*
 * Prefills a Glide queue with capacity new PoolEntry objects; a capacity of zero leaves it empty.
 */
package app.sheet;

import com.bumptech.glide.util.Util;

import java.util.Queue;

public final class ObjectPool {
    public final Queue pool;

    public ObjectPool(int capacity) {
        this.pool = Util.createQueue(capacity);
        for (int i = 0; i < capacity; i++) {
            this.pool.offer(new PoolEntry());
        }
    }
}
