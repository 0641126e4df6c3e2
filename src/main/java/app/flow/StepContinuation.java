/*
 * Continuation frame for the static FlowState.step, holding a FlowState and the previous
 * PagingSource. On resumption it stores the result, sets the sign bit of label, and re-enters step
 * with outer, null and this frame.
 */
package app.flow;

import androidx.paging.PagingSource;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StepContinuation extends ContinuationImpl {
    public FlowState stateOwner;
    public PagingSource previous;
    public Object result;
    public int label;
    public final FlowState outer;

    public StepContinuation(FlowState flowState, ContinuationImpl continuation) {
        super(continuation);
        this.outer = flowState;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return FlowState.step(this.outer, null, this);
    }
}
