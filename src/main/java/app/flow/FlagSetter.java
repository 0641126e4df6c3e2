package app.flow;

public final class FlagSetter extends w1.g_2 implements v1.a_2 {
    public final int kind;

    public FlagSetter(int arity, Object obj, Class cls, String str, String str2, int kind) {
        super(arity, obj, cls, str, str2);
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Kind 0 passes TRUE to holder.D; kind 1 and every other kind pass FALSE, so unknown kinds
        // never pass TRUE.
        switch (this.kind) {
            case 0:
                ((FlowState) this.c).holder.D(Boolean.TRUE);
                return k1.j.a;
            case 1:
                ((FlowState) this.c).holder.D(Boolean.FALSE);
                return k1.j.a;
            default:
                ((FlowState) this.c).holder.D(Boolean.FALSE);
                return k1.j.a;
        }
    }
}
