package app.flow;

public final class ChannelHolder {
    /**
     * Each holder gets its own lock and a ChannelBuffer built from channelConfig.
     */
    public final kotlinx.coroutines.sync.g_2 lock = kotlinx.coroutines.sync.h_2.a();
    public final ChannelBuffer sender;

    public ChannelHolder(ChannelConfig channelConfig) {
        this.sender = new ChannelBuffer(channelConfig);
    }
}
