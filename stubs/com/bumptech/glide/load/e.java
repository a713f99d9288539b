// Stand-in for Glide's shrunk interface com.bumptech.glide.load.e: reads an image type from a source with a parser.
package com.bumptech.glide.load;

import java.io.IOException;

public interface e {
    ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException;
}
