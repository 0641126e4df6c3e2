/*
 * Continuation frame for FlowWrapper.emit that keeps its wrapper in source. On resumption the
 * incoming value is saved in result and the top bit of label is set. label becomes negative, so 2
 * turns into -2147483646, while its lower bits stay as they were.
 */
package app.flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class WrapperResumeContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final FlowWrapper source;

    public WrapperResumeContinuation(FlowWrapper flowWrapper, Continuation continuation) {
        super(continuation);
        this.source = flowWrapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Re-enters source.emit with a null value and this frame, returning whatever it
        // returns.
        return this.source.emit(null, this);
    }
}
