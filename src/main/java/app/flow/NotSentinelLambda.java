/*
 * Two-argument suspend predicate that reports whether a value differs from
 * SentinelObject.INSTANCE. create stores the value in a fresh instance, and invoke runs that
 * instance at once and returns its Boolean. The test compares by identity, so only the shared
 * INSTANCE gives FALSE; null, or any other Token, gives TRUE.
 */
package app.flow;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class NotSentinelLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object value;

    public NotSentinelLambda(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((NotSentinelLambda) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        NotSentinelLambda notSentinelLambda = new NotSentinelLambda(2, continuation);
        notSentinelLambda.value = obj;
        return notSentinelLambda;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        return this.value != SentinelObject.INSTANCE ? Boolean.TRUE : Boolean.FALSE;
    }
}
