package app.flow;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.channels.SendChannel;

/**
 * Sends each value it is given into channel, suspending while the channel is full.
 */
public final class FlowGroup {
    public final SendChannel channel;

    public FlowGroup(SendChannel channel) {
        this.channel = channel;
    }

    /**
     * Returns COROUTINE_SUSPENDED while the send waits for room; a closed channel makes send
     * throw.
     */
    public final Object process(Object value, Continuation continuation) {
        return this.channel.send(value, continuation);
    }
}
