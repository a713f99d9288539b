/*
 * Asks a header parser for the image type of a byte buffer. The buffer is rewound in a finally
 * block, so its position resets even when parsing throws.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.util.ByteBufferUtil;

import java.io.IOException;
import java.nio.ByteBuffer;

public final class ByteBufferTypeReader implements TypeReader {
    public final ByteBuffer buffer;

    @Override
    public final ImageHeaderParser.ImageType getType(ImageHeaderParser parser) throws IOException {
        try {
            return parser.getType(buffer);
        } finally {
            ByteBufferUtil.rewind(buffer);
        }
    }

    public ByteBufferTypeReader(ByteBuffer buffer) {
        this.buffer = buffer;
    }
}
