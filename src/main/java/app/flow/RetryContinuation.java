package app.flow;

public final class RetryContinuation extends p1.c_2 {
    public FlowState stateOwner;
    public FlowLock stateLock;
    public Object result;
    public int label;
    public final FlowState outer;

    public RetryContinuation(FlowState flowState, p1.c_2 continuation) {
        super(continuation);
        this.outer = flowState;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label, keeping the lower bits, before re-entering FlowState.step
        // with this frame.
        this.label |= Integer.MIN_VALUE;
        return FlowState.step(this.outer, null, this);
    }
}
