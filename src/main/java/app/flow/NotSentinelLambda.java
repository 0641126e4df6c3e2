package app.flow;

public final class NotSentinelLambda extends p1.g_2 implements v1.p_2 {
    public Object value;

    public NotSentinelLambda(int arity, n1.d_2 continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        // Each call builds a fresh instance bound to obj instead of reusing this one.
        return ((NotSentinelLambda) create(obj, (n1.d_2) obj2)).invokeSuspend(k1.j.a);
    }

    @Override
    public final n1.d_2 create(Object obj, n1.d_2 continuation) {
        NotSentinelLambda notSentinelLambda = new NotSentinelLambda(2, continuation);
        notSentinelLambda.value = obj;
        return notSentinelLambda;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        h0.e.y(result);
        // TRUE for anything but the SentinelObject singleton, null included; the test is by
        // identity.
        return this.value != SentinelObject.INSTANCE ? Boolean.TRUE : Boolean.FALSE;
    }
}
