package app.net.conn

import java.io.IOException

/**
 * One HTTP/2 stream. [credit] is how many more bytes it may send; writers wait on the stream for
 * more.
 */
class Http2Stream {
    var credit = 0L
    var errorCode = 0
    var errorException: IOException? = null

    /**
     * Ends the stream with [errorCode] (an ErrorCode ordinal plus one) unless it has already ended,
     * and wakes its writers.
     */
    @Synchronized
    fun close(errorCode: Int, cause: IOException?) {
        // Only the first close counts; later calls keep the first code and cause.
        if (this.errorCode != 0) return
        this.errorCode = errorCode
        errorException = cause
        (this as java.lang.Object).notifyAll()
    }
}
