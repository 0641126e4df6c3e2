/*
 * Source that reads up to byteCount bytes into a Buffer, with a timeout.
 */
package app.io;

import java.io.Closeable;

import okio.Timeout;

public interface Source extends Closeable {
    long read(Buffer buffer, long byteCount);

    Timeout timeout();
}
