// Stand-in for Glide's com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream: a buffered stream over an array pool's buffers.
package com.bumptech.glide.load.resource.bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import java.io.BufferedInputStream;
import java.io.InputStream;

public class RecyclableBufferedInputStream extends BufferedInputStream {
    public RecyclableBufferedInputStream(InputStream in, ArrayPool byteArrayPool) {
        super(in);
    }

    /** Lets go of the buffer; the stream is not read after this. */
    public synchronized void release() {
        buf = null;
    }
}
