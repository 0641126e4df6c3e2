/*
 * Continuation frame passed to FlowStream.handle. On resumption, invokeSuspend stores the incoming
 * result and sets the sign bit of label. It then re-enters owner.handle with a null event and this
 * frame, and returns whatever handle returns. Within this class, only invokeSuspend writes any of
 * the slot fields, and it writes just result and label.
 */
package app.flow;

import java.util.Collection;
import java.util.Iterator;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectionContinuation extends ContinuationImpl {
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public Collection collection;
    public Iterator iterator;
    public Object L$3;
    public Object result;
    public int label;
    public final FlowStream owner;

    public CollectionContinuation(FlowStream flowStream, Continuation continuation) {
        super(continuation);
        this.owner = flowStream;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.handle(null, this);
    }
}
