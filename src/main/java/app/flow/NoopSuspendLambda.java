package app.flow;

public final class NoopSuspendLambda extends p1.g_2 implements v1.p_2 {
    public NoopSuspendLambda(int arity, n1.d_2 continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        // obj is passed to create but not used there. The new instance runs at once, and f always
        // returns the unit value.
        NoopSuspendLambda noopSuspendLambda = (NoopSuspendLambda) create(obj, (n1.d_2) obj2);
        k1.j unit = k1.j.a;
        noopSuspendLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final n1.d_2 create(Object obj, n1.d_2 continuation) {
        return new NoopSuspendLambda(2, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        h0.e.y(obj);
        return k1.j.a;
    }
}
