/*
 * Runs one of two jobs on an HTTP/2 connection's task runner, picked by mode. Mode 1 applies a
 * settings frame from the peer: it merges the frame over the current settings, stores the result,
 * queues a mode 0 task and acknowledges the frame. After that it changes each open stream's send
 * credit by the change in initial window size. Mode 0 only hands the merged settings to the
 * connection listener.
 */
package app.net.conn

import okhttp3.internal.concurrent.Task
import okhttp3.internal.http2.Settings
import java.io.IOException
import kotlin.jvm.internal.Ref

class SettingsUpdateTask : Task {

    constructor(
            name: String,
            connection: ConnectionReader,
            payload: Any?,
            mode: Int
    ) : super(name, true) {
        this.mode = mode
        this.connection = connection
        this.payload = payload
    }

    /**
     * Both modes return -1 so the runner does not schedule the task again.
     */
    override fun runOnce(): Long {
        when (mode) {
            0 -> {
                val state = connection.state
                state.listener.onSettings(state, (payload as Ref.ObjectRef<*>).element as Settings)
                return -1L
            }

            else -> {
                val settings = payload as Settings
                val merged = Ref.ObjectRef<Settings>()
                var delta = 0L
                var openStreams: Array<Http2Stream>? = null
                // Locks are taken channel first, then state, and other code that locks both must
                // keep this order to avoid a deadlock.
                synchronized(connection.state.channel) {
                    synchronized(connection.state) {
                        val oldSettings = connection.state.currentSettings
                        // Merging the old settings and then the new ones into a fresh object keeps
                        // the old values for keys the peer did not send.
                        val newSettings = Settings()
                        newSettings.merge(oldSettings)
                        newSettings.merge(settings)
                        merged.element = newSettings
                        // For example, an old value of 65535 and a new one of 100000 give 34465,
                        // while a smaller new window gives a negative delta.
                        delta = newSettings.initialWindowSize.toLong() - oldSettings.initialWindowSize
                        if (delta != 0L && connection.state.streams.isNotEmpty()) {
                            // Streams are copied under the lock only when the window changed, so
                            // that their credit can be updated after the locks are released.
                            openStreams = connection.state.streams.values.toTypedArray()
                        }
                        connection.state.currentSettings = merged.element
                        connection.state.taskRunner.schedule(SettingsUpdateTask(connection.state.tag + " onSettings", connection, merged, 0), 0L)
                    }
                    try {
                        // Writing while holding the channel lock stops other frames from being
                        // written between the merge and the acknowledgement.
                        connection.state.channel.applyAndAckSettings(merged.element)
                    } catch (io: IOException) {
                        connection.state.close(2, 2, io)
                    }
                }
                val streams = openStreams
                if (streams != null) {
                    for (stream in streams) {
                        synchronized(stream) {
                            // A negative delta lowers the credit, possibly below zero, and wakes
                            // no one.
                            stream.credit += delta
                            // Wake writers waiting for window space
                            if (delta > 0L) {
                                (stream as java.lang.Object).notifyAll()
                            }
                        }
                    }
                }
                return -1L
            }
        }
    }

    val mode: Int
    val connection: ConnectionReader
    // Mode 1: the peer's new Settings; mode 0: a Ref holding the merged Settings for the listener.
    val payload: Any?
}
