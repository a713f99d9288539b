/*
 * Finds the image type of a file descriptor. The rewinder's descriptor is rewound and wrapped in a
 * FileInputStream inside a pooled buffered stream, which goes to the parser. Afterwards the pooled
 * buffer is released and the descriptor is rewound again for whoever reads it next.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.FileInputStream;
import java.io.IOException;

public final class ParcelFileDescriptorTypeReader implements TypeReader {
    public final ParcelFileDescriptorRewinder rewinder;
    public final ArrayPool arrayPool;

    @Override
    public final ImageHeaderParser.ImageType getType(ImageHeaderParser parser) throws IOException {
        // This stays null until the stream is built, so the finally block skips release when
        // opening the descriptor throws.
        RecyclableBufferedInputStream is = null;
        try {
            is = new RecyclableBufferedInputStream(new FileInputStream(rewinder.rewindAndGet().getFileDescriptor()), arrayPool);
            return parser.getType(is);
        } finally {
            // Release the buffer and rewind the descriptor whether or not reading succeeded.
            if (is != null) {
                is.release();
            }
            rewinder.rewindAndGet();
        }
    }

    public ParcelFileDescriptorTypeReader(ParcelFileDescriptorRewinder rewinder, ArrayPool arrayPool) {
        this.rewinder = rewinder;
        this.arrayPool = arrayPool;
    }
}
