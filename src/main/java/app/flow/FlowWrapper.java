package app.flow;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

/**
 * The collector FilteringFlow puts in front of the downstream collector. kind named the operator
 * it stood for; that operator's condition is not kept, so every value is passed on unchanged.
 */
public final class FlowWrapper implements FlowCollector {
    public final FlowCollector collector;

    public FlowWrapper(FlowCollector collector, int kind) {
        this.collector = collector;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        // Returns the downstream's result as is, COROUTINE_SUSPENDED included, so the caller
        // suspends with it.
        return this.collector.emit(value, continuation);
    }
}
