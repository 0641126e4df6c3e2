package app.flow;

import androidx.paging.PagingConfig;

import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.MutexKt;

public final class ChannelHolder {
    /**
     * Each holder gets its own lock and a ChannelBuffer built from config.
     */
    public final Mutex lock = MutexKt.Mutex(false);
    public final ChannelBuffer sender;

    public ChannelHolder(PagingConfig config) {
        this.sender = new ChannelBuffer(config);
    }
}
