package app.flow;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class NoopSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public NoopSuspendLambda(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj is passed to create but not used there. The new instance runs at once, and invoke
        // always returns the unit value.
        NoopSuspendLambda noopSuspendLambda = (NoopSuspendLambda) create(obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        noopSuspendLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new NoopSuspendLambda(2, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        return Unit.INSTANCE;
    }
}
