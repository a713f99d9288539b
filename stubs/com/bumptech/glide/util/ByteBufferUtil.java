// Stand-in for Glide's com.bumptech.glide.util.ByteBufferUtil (the rewind the app's code calls).
package com.bumptech.glide.util;

import java.nio.ByteBuffer;

public final class ByteBufferUtil {
    public static ByteBuffer rewind(ByteBuffer buffer) {
        return (ByteBuffer) buffer.position(0);
    }
}
