/*
 * Continuation frame for FlowMutex.tryLock, holding three object slots, a Mutex and a boolean
 * flag. On resumption it stores the result, sets the sign bit of label, and returns what
 * owner.tryLock gives for this frame.
 */
package app.flow;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlinx.coroutines.sync.Mutex;

public final class TryLockContinuation extends ContinuationImpl {
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public Mutex mutex;
    public boolean flag;
    public Object result;
    public int label;
    public final FlowMutex owner;

    public TryLockContinuation(FlowMutex flowMutex, ContinuationImpl continuation) {
        super(continuation);
        this.owner = flowMutex;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.tryLock(this);
    }
}
