package app.flow;

public final class DelegateContinuation extends p1.c_2 {
    public Object result;
    public int label;
    public H1.m_2 stateLock;
    public Token iterator;
    public final H1.m_2 callee;

    public DelegateContinuation(H1.m_2 callee, n1.d_2 continuation) {
        super(continuation);
        this.callee = callee;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label and re-enters callee.a with a null first argument and this
        // frame.
        this.label |= Integer.MIN_VALUE;
        return this.callee.a(null, this);
    }
}
