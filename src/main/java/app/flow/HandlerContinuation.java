/*
 * Continuation frame for FlowHandler.process. It has slots for a collector, five untyped values
 * and a FlowMutex, and this class writes none of them. On resumption it records the result, sets
 * the sign bit of label, and returns what handler.process gives when re-entered with null and this
 * frame.
 */
package app.flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class HandlerContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public FlowHandler collector;
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public Object L$3;
    public Object L$4;
    public FlowMutex owner;
    public final FlowHandler handler;

    public HandlerContinuation(FlowHandler flowHandler, Continuation continuation) {
        super(continuation);
        this.handler = flowHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.handler.process(null, this);
    }
}
