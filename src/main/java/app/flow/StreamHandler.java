package app.flow;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

/**
 * Hands each value of a paging stream on to collector.
 */
public final class StreamHandler {
    public final FlowCollector collector;

    public StreamHandler(FlowCollector collector) {
        this.collector = collector;
    }

    public final Object process(Object value, Continuation continuation) {
        return this.collector.emit(value, continuation);
    }
}
