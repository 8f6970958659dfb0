package app.bytes;

import java.io.Closeable;

/**
 * read takes a destination Buffer and a long byteCount. The source is also Closeable.
 */
public interface BufferSource extends Closeable {
    long read(Buffer sink, long byteCount) ;

    Timeout timeout()  ;

    @Override
    void close() ;
}
