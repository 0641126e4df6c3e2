package app.flow;

public final class ChannelCollector implements kotlinx.coroutines.flow.d_2 {
    public final int kind;
    public final G1.B_2 target;

    /**
     * The argument's static type picks the kind: a G1.g_2 selects 1, and any other G1.B_2 selects
     * 0.
     */
    public ChannelCollector(G1.g_2 channel) {
        this.kind = 1;
        this.target = channel;
    }

    public ChannelCollector(G1.B_2 channel) {
        this.kind = 0;
        this.target = channel;
    }

    @Override
    public final Object a(Object obj, n1.d_2 continuation) {
        switch (this.kind) {
            case 0:
                Object result = this.target.b(obj, continuation);
                if (result != o1.a_2.COROUTINE_SUSPENDED) {
                    return k1.j.a;
                }
                return result;
            default:
                // Kind 1 accepts only k1.j values; anything else throws ClassCastException.
                Object result2 = ((G1.g_2) this.target).o((k1.j) obj);
                if (result2 != o1.a_2.COROUTINE_SUSPENDED) {
                    return k1.j.a;
                }
                return result2;
        }
    }
}
