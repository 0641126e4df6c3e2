package app.flow;

public final class NoopCatchLambda extends p1.g_2 implements v1.q_2 {
    public NoopCatchLambda(int arity, n1.d_2 continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object c(Object obj, Object obj2, p1.c_2 continuation) {
        // Both value arguments are ignored; a fresh instance runs immediately and c always returns
        // unit.
        NoopCatchLambda noopCatchLambda = new NoopCatchLambda(3, continuation);
        k1.j unit = k1.j.a;
        noopCatchLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        h0.e.y(obj);
        return k1.j.a;
    }
}
