package app.flow;

public final class SemaphoreContinuation extends p1.c_2 {
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public kotlinx.coroutines.sync.g_2 mutex;
    public boolean flag;
    public Object result;
    public int label;
    public final FlowMutex owner;

    public SemaphoreContinuation(FlowMutex flowMutex, p1.c_2 continuation) {
        super(continuation);
        this.owner = flowMutex;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label; owner.tryLock receives this same frame, so its fields and
        // flag carry over.
        this.label |= Integer.MIN_VALUE;
        return this.owner.tryLock(this);
    }
}
