package app.flow;

public final class LockContinuation extends p1.c_2 {
    public FlowMutex owner;
    public ChannelHolder lockState;
    public kotlinx.coroutines.sync.b_2 mutex;
    public Object result;
    public int label;
    public final FlowMutex holder;

    public LockContinuation(FlowMutex flowMutex, p1.c_2 continuation) {
        super(continuation);
        this.holder = flowMutex;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label, then re-enters holder.lock with this same frame to continue
        // locking.
        this.label |= Integer.MIN_VALUE;
        return this.holder.lock(this);
    }
}
