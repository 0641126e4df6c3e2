package app.io;

import java.io.Closeable;

public interface Source extends Closeable {
    /**
     * Reads at most byteCount bytes into buffer and returns a long count.
     */
    long read(Buffer buffer, long byteCount);

    PeerSettings timeout();
}
