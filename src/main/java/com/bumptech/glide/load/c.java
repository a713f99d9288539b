package com.bumptech.glide.load;

import com.bumptech.glide.util.ByteBufferUtil;

import java.io.IOException;
import java.nio.ByteBuffer;

public final class c implements e {
    public final ByteBuffer a;

    @Override // com.bumptech.glide.load.e
    public final ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException {
        ImageHeaderParser.ImageType type;
        ByteBuffer byteBuffer = this.a;
        try {
            type = parser.getType(byteBuffer);
            return type;
        } finally {
            ByteBufferUtil.rewind(byteBuffer);
        }
    }

    public c(ByteBuffer buffer) {
        this.a = buffer;
    }
}
