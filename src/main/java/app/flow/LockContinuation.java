/*
 * Continuation frame for FlowMutex.lock, with slots for a FlowMutex, a ChannelHolder and a Mutex.
 * On resumption it stores the result, sets the sign bit of label, and returns what holder.lock
 * gives when re-entered with this frame.
 */
package app.flow;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlinx.coroutines.sync.Mutex;

public final class LockContinuation extends ContinuationImpl {
    public FlowMutex owner;
    public ChannelHolder lockState;
    public Mutex mutex;
    public Object result;
    public int label;
    public final FlowMutex holder;

    public LockContinuation(FlowMutex flowMutex, ContinuationImpl continuation) {
        super(continuation);
        this.holder = flowMutex;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.holder.lock(this);
    }
}
