package app.flow;

public final class InvokeLambda extends p1.g_2 implements v1.p_2 {
    public final FlowMutex owner;

    public InvokeLambda(FlowMutex flowMutex, n1.d_2 continuation) {
        super(2, continuation);
        this.owner = flowMutex;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        F.q_2.q(obj);
        // obj goes only to F.q_2.q; create gets null because the new lambda carries only owner.
        InvokeLambda invokeLambda = (InvokeLambda) create(null, (n1.d_2) obj2);
        k1.j unit = k1.j.a;
        invokeLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final n1.d_2 create(Object obj, n1.d_2 continuation) {
        return new InvokeLambda(this.owner, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        h0.e.y(result);
        // Runs owner.action on every invocation and ignores anything it returns.
        this.owner.action.invoke();
        return k1.j.a;
    }
}
