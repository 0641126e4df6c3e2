package app.flow;

public final class FilteringFlow implements kotlinx.coroutines.flow.c_2 {
    public final int kind;
    public final kotlinx.coroutines.flow.v_2 upstream;

    public FilteringFlow(kotlinx.coroutines.flow.v_2 upstream, int kind) {
        this.kind = kind;
        this.upstream = upstream;
    }

    @Override
    public final Object f(kotlinx.coroutines.flow.d_2 collector, n1.d_2 continuation) {
        // Kind 0 wraps the collector in a FlowWrapper of kind 1, and every other kind uses kind 3.
        // Any result except COROUTINE_SUSPENDED becomes unit.
        switch (this.kind) {
            case 0:
                Object result = this.upstream.f(new FlowWrapper(collector, 1), continuation);
                if (result != o1.a_2.COROUTINE_SUSPENDED) {
                    return k1.j.a;
                }
                return result;
            default:
                Object result2 = this.upstream.f(new FlowWrapper(collector, 3), continuation);
                if (result2 != o1.a_2.COROUTINE_SUSPENDED) {
                    return k1.j.a;
                }
                return result2;
        }
    }
}
