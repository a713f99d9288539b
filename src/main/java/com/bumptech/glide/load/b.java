package com.bumptech.glide.load;

import java.io.IOException;
import java.io.InputStream;

public final class b implements e {
    public final InputStream a;

    @Override // com.bumptech.glide.load.e
    public final ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException {
        InputStream stream = this.a;
        try {
            return parser.getType(stream);
        } finally {
            // Rewind so the stream can be read again afterwards.
            stream.reset();
        }
    }

    public b(InputStream stream) {
        this.a = stream;
    }
}
