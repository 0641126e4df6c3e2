package app.flow;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;

/**
 * A temporary downstream: the events a new collector replays before it joins the live upstream.
 * The channel is unbounded, so offering to it fails only once it is closed.
 */
public final class SenderHolder {
    /**
     * UNLIMITED: offer never fails for lack of space, so the whole history fits in at once.
     */
    public final Channel channel =
            ChannelKt.Channel(Channel.UNLIMITED, BufferOverflow.SUSPEND, null);
}
