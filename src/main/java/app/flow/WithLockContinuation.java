/*
 * Continuation frame for the static FlowMutex.withLock, with ten untyped slots and a Mutex, none
 * of which this class writes. On resumption it stores the result, sets the sign bit of label, and
 * re-enters withLock with null, owner and this frame, returning its result.
 */
package app.flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlinx.coroutines.sync.Mutex;

public final class WithLockContinuation extends ContinuationImpl {
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public Object L$3;
    public Object L$4;
    public Object L$5;
    public Object L$6;
    public Object L$7;
    public Object L$8;
    public Object L$9;
    public Mutex mutex;
    public Object result;
    public int label;
    public final FlowMutex owner;

    public WithLockContinuation(FlowMutex flowMutex, Continuation continuation) {
        super(continuation);
        this.owner = flowMutex;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return FlowMutex.withLock(null, this.owner, this);
    }
}
