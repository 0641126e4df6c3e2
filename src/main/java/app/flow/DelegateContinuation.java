package app.flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlinx.coroutines.flow.FlowCollector;

public final class DelegateContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public FlowCollector collector;
    public Token message;
    public final FlowCollector callee;

    public DelegateContinuation(FlowCollector callee, Continuation continuation) {
        super(continuation);
        this.callee = callee;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label and re-enters callee.emit with a null first argument and
        // this frame.
        this.label |= Integer.MIN_VALUE;
        return this.callee.emit(null, this);
    }
}
