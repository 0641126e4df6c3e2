package app.flow;

public final class EventForwarder extends w1.g_2 implements v1.p_2 {
    @Override
    public final Object f(Object obj, Object obj2) {
        // Forwards to FlowStream.handle; the receiver and arguments are cast unchecked, so a
        // mismatch throws ClassCastException.
        return ((FlowStream) this.c).handle((l1.q_2) obj, (n1.d_2) obj2);
    }

    public EventForwarder(int arity, Object receiver, Class cls, String name, String signature) {
        super(arity, receiver, cls, name, signature);
    }
}
