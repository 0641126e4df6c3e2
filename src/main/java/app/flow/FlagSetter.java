/*
 * Zero-argument function reference that pushes a Boolean into the holder of its FlowState receiver
 * through tryEmit, then returns Unit. kind is fixed at construction and picks the value. The
 * receiver is cast to FlowState on every call, so any other receiver throws ClassCastException.
 * The result of tryEmit is discarded.
 */
package app.flow;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class FlagSetter extends FunctionReferenceImpl implements Function0 {
    public final int kind;

    public FlagSetter(int arity, Object receiver, Class owner, String name, String signature, int kind) {
        super(arity, receiver, owner, name, signature, 0);
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Kind 0 passes TRUE to holder.tryEmit; kind 1 and every other kind pass FALSE, so unknown
        // kinds never pass TRUE.
        switch (this.kind) {
            case 0:
                ((FlowState) this.receiver).holder.tryEmit(Boolean.TRUE);
                return Unit.INSTANCE;
            case 1:
                ((FlowState) this.receiver).holder.tryEmit(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                ((FlowState) this.receiver).holder.tryEmit(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
