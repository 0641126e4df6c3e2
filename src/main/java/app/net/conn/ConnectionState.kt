package app.net.conn

import okhttp3.internal.concurrent.TaskQueue
import okhttp3.internal.http2.ErrorCode
import okhttp3.internal.http2.Http2Writer
import okhttp3.internal.http2.Settings
import java.io.IOException

/**
 * One HTTP/2 connection: the peer's [currentSettings], the open [streams] by id, the [channel] its
 * frames are written to, and the queue ([taskRunner]) that tells [listener] about new settings.
 */
class ConnectionState(
        val tag: String,
        val listener: Listener,
        val channel: Http2Writer,
        val taskRunner: TaskQueue
) {
    var currentSettings = Settings()
    val streams = mutableMapOf<Int, Http2Stream>()

    /**
     * Sends GOAWAY with [connectionCode], ends every stream with [streamCode] and [cause], then
     * closes the writer and the queue. Codes are ErrorCode ordinals plus one.
     */
    fun close(connectionCode: Int, streamCode: Int, cause: IOException?) {
        val open: Map<Int, Http2Stream>
        // The map is copied and cleared under the lock. Streams are then closed outside it, and a
        // second close finds none.
        synchronized(this) {
            open = streams.toMap()
            streams.clear()
        }
        try {
            // The highest open stream id, so the peer knows which streams were seen.
            val lastStreamId = open.keys.maxOrNull() ?: 0
            // ErrorCode.entries is zero-based, so connectionCode must be at least 1.
            channel.goAway(lastStreamId, ErrorCode.entries[connectionCode - 1], ByteArray(0))
        } catch (_: IOException) {
        }
        for (stream in open.values) {
            stream.close(streamCode, cause)
        }
        try {
            channel.close()
        } catch (_: IOException) {
        }
        // The queue stops only after the writer is closed.
        taskRunner.shutdown()
    }

    interface Listener {
        fun onSettings(connection: ConnectionState, settings: Settings)
    }
}
