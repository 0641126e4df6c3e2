/*
 * Continuation frame for FlowGroup.process. On resumption it stores the result, sets the sign bit
 * of label and re-enters group.process with null and this frame. It then returns Unit and discards
 * whatever process returned.
 */
package app.flow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GroupContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final FlowGroup group;

    public GroupContinuation(FlowGroup flowGroup, Continuation continuation) {
        super(continuation);
        this.group = flowGroup;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        this.group.process(null, this);
        return Unit.INSTANCE;
    }
}
