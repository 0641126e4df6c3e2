/*
 * Two-argument suspend lambda whose body runs the owner FlowMutex's action and returns Unit.
 * invoke throws if its first argument is null. It then builds a fresh instance through create with
 * the given continuation and runs that instance's body at once. create copies only owner. A failed
 * incoming result is rethrown before the action runs, and the action's return value is discarded.
 */
package app.flow;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class InvokeLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FlowMutex owner;

    public InvokeLambda(FlowMutex flowMutex, Continuation continuation) {
        super(2, continuation);
        this.owner = flowMutex;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Intrinsics.checkNotNull(obj);
        // obj goes only to Intrinsics.checkNotNull; create gets null because the new lambda carries
        // only owner.
        InvokeLambda invokeLambda = (InvokeLambda) create(null, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        invokeLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new InvokeLambda(this.owner, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        this.owner.action.invoke();
        return Unit.INSTANCE;
    }
}
