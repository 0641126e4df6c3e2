/*
 * Continuation frame for FlowStream.drain, carrying an iterator, two object slots and two int
 * slots. On resumption it stores the result, sets the sign bit of label and re-enters owner.drain
 * with this frame, returning drain's result.
 */
package app.flow;

import java.util.Iterator;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class IterContinuation extends ContinuationImpl {
    public Object L$0;
    public Object L$1;
    public Iterator iterator;
    public int I$0;
    public int I$1;
    public Object result;
    public int label;
    public final FlowStream owner;

    public IterContinuation(FlowStream flowStream, ContinuationImpl continuation) {
        super(continuation);
        this.owner = flowStream;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.drain(this);
    }
}
