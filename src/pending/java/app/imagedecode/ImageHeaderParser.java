/*
 * Declares a parser that finds an image's type from a stream or a byte buffer. It also reads an
 * orientation value from a stream, using a BufferPool it is given.
 */
package app.imagedecode;

import app.pools.BufferPool;

import com.bumptech.glide.load.ImageHeaderParser.ImageType;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public interface ImageHeaderParser {
    int getOrientation(InputStream is, BufferPool arrayPool) throws IOException;

    ImageType getTypeFromBuffer(ByteBuffer buffer) throws IOException;

    ImageType getTypeFromStream(InputStream is) throws IOException;
}
