package app.flow;

import androidx.paging.PagingConfig;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;

/**
 * Paging state for one PagingConfig. The two conflated channels carry the latest generation id for
 * loads at either end; only the newest id waiting in each is kept.
 */
public final class ChannelBuffer {
    /**
     * CONFLATED: a send never suspends, and a value not yet received is replaced by the newer one.
     */
    public final Channel sendChannel =
            ChannelKt.Channel(Channel.CONFLATED, BufferOverflow.SUSPEND, null);
    public final Channel receiveChannel =
            ChannelKt.Channel(Channel.CONFLATED, BufferOverflow.SUSPEND, null);

    public ChannelBuffer(PagingConfig config) {
    }
}
