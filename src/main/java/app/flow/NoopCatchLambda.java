/*
 * Three-argument suspend lambda whose body does nothing: invokeSuspend rethrows a failed result
 * and otherwise returns Unit. invoke casts its third argument to Continuation, so a wrong type
 * throws ClassCastException before any instance is built. The constructor passes its arity to
 * SuspendLambda unchecked, and invoke always builds its copy with arity 3.
 */
package app.flow;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

public final class NoopCatchLambda extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public NoopCatchLambda(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Continuation continuation = (Continuation) obj3;
        // Both value arguments are ignored; a fresh instance runs immediately and invoke always
        // returns unit.
        NoopCatchLambda noopCatchLambda = new NoopCatchLambda(3, continuation);
        Unit unit = Unit.INSTANCE;
        noopCatchLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        return Unit.INSTANCE;
    }
}
