package com.bumptech.glide.load;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.FileInputStream;
import java.io.IOException;

public final class d implements e {
    public final ParcelFileDescriptorRewinder a;
    public final ArrayPool b;

    @Override // com.bumptech.glide.load.e
    public final ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException {
        ParcelFileDescriptorRewinder parcelFileDescriptorRewinder = this.a;
        RecyclableBufferedInputStream is = null;
        try {
            is = new RecyclableBufferedInputStream(new FileInputStream(parcelFileDescriptorRewinder.rewindAndGet().getFileDescriptor()), this.b);
            return parser.getType(is);
        } finally {
            // Release the buffer and rewind the descriptor whether or not reading succeeded.
            if (is != null) {
                is.release();
            }
            parcelFileDescriptorRewinder.rewindAndGet();
        }
    }

    public d(ParcelFileDescriptorRewinder rewinder, ArrayPool arrayPool) {
        this.a = rewinder;
        this.b = arrayPool;
    }
}
