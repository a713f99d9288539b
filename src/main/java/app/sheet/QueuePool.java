/*
 * Holds one queue created by Glide's Util.createQueue with a requested size of zero.
 */
package app.sheet;

import com.bumptech.glide.util.Util;

import java.util.Queue;

public final class QueuePool {
    public final Queue queue;

    public QueuePool() {
        queue = Util.createQueue(0);
    }

}
