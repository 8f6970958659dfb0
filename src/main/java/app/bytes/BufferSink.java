package app.bytes;

import java.io.Closeable;
import java.io.Flushable;

/**
 * write takes a source Buffer and a long byteCount. The sink is also Flushable and Closeable.
 */
public interface BufferSink extends Closeable, Flushable {
    void write(Buffer source, long byteCount) ;

    @Override
    void flush() ;

    Timeout timeout() ;

    @Override
    void close();
}
