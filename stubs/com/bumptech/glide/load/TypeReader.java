// Stand-in for Glide's ImageHeaderParserUtils.TypeReader: reads an image type from a source with a parser.
package com.bumptech.glide.load;

import java.io.IOException;

public interface TypeReader {
    ImageHeaderParser.ImageType getType(ImageHeaderParser parser) throws IOException;
}
