package app.flow;

public final class FlowLambda extends p1.g_2 implements v1.q_2 {
    public final int kind;
    public final Object target;

    /**
     * The target's type depends on kind: 0 SenderHolder, 1 G0.w_2, 2 Subscriber, 3 FlowMode. A
     * mismatch throws ClassCastException in c or invokeSuspend.
     */
    public FlowLambda(int kind, Object obj, n1.d_2 continuation) {
        super(3, continuation);
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final Object c(Object obj, Object obj2, p1.c_2 continuation) {
        // Each call creates a new FlowLambda with the same kind and target and runs it
        // immediately. Only kind 3 passes obj and obj2 anywhere.
        switch (this.kind) {
            case 0:
                FlowLambda flowLambda = new FlowLambda(0, (SenderHolder) this.target, continuation);
                k1.j unit = k1.j.a;
                flowLambda.invokeSuspend(unit);
                return unit;
            case 1:
                FlowLambda flowLambda2 = new FlowLambda(1, (G0.w_2) this.target, continuation);
                k1.j unit2 = k1.j.a;
                flowLambda2.invokeSuspend(unit2);
                return unit2;
            case 2:
                FlowLambda flowLambda3 = new FlowLambda(2, (Subscriber) this.target, continuation);
                k1.j unit3 = k1.j.a;
                flowLambda3.invokeSuspend(unit3);
                return unit3;
            default:
                F.q_2.q(obj);
                F.q_2.q(obj2);
                new FlowLambda(3, (FlowMode) this.target, continuation).invokeSuspend(k1.j.a);
                throw null;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.kind) {
            case 0:
                h0.e.y(obj);
                ((SenderHolder) this.target).channel.e(null);
                return k1.j.a;
            case 1:
                h0.e.y(obj);
                Boolean bool = Boolean.TRUE;
                Boolean bool2 = Boolean.FALSE;
                ((kotlinx.coroutines.flow.I_2) ((G0.w_2) this.target).c).i(bool, bool2);
                return k1.j.a;
            case 2:
                h0.e.y(obj);
                return k1.j.a;
            default:
                h0.e.y(obj);
                throw null;
        }
    }
}
