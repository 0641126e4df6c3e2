/*
 * Destination that takes bytes from a Buffer, with timeout, flush and close declaring no checked
 * exceptions.
 */
package app.io;

import java.io.Closeable;
import java.io.Flushable;

import okio.Timeout;

public interface Sink extends Closeable, Flushable {
    void write(Buffer buffer, long byteCount);

    Timeout timeout();

    @Override 
    void flush();

    @Override 
    void close();
}
