/*
 * Asks a header parser for the image type of an input stream. Reset goes back to the last mark()
 * position, so the stream needs a mark set before getType runs.
 */
package com.bumptech.glide.load;

import java.io.IOException;
import java.io.InputStream;

public final class InputStreamTypeReader implements TypeReader {
    public final InputStream stream;

    @Override
    public final ImageHeaderParser.ImageType getType(ImageHeaderParser parser) throws IOException {
        try {
            return parser.getType(stream);
        } finally {
            // Rewind so the stream can be read again afterwards.
            stream.reset();
        }
    }

    public InputStreamTypeReader(InputStream stream) {
        this.stream = stream;
    }
}
