package app.flow;

public final class GroupContinuation extends p1.c_2 {
    public Object result;
    public int label;
    public final FlowGroup group;

    public GroupContinuation(FlowGroup flowGroup, n1.d_2 continuation) {
        super(continuation);
        this.group = flowGroup;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The result of group.process is discarded, so this always returns the unit value.
        this.group.process(null, this);
        return k1.j.a;
    }
}
