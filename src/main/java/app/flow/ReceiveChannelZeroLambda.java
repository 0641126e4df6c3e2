/*
 * Two-argument suspend lambda that offers the number 0 to its ChannelBuffer's receiveChannel.
 * invoke builds a fresh instance through create, which copies only owner, runs its body at once
 * and returns Unit. The caller therefore sees neither a suspension nor the outcome of the offer. A
 * failed incoming result is rethrown before any offer is made.
 */
package app.flow;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ReceiveChannelZeroLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ChannelBuffer owner;

    /**
     * Arity 2 matches Function2, whose second argument is the continuation that invoke casts.
     */
    public ReceiveChannelZeroLambda(ChannelBuffer channelBuffer, Continuation continuation) {
        super(2, continuation);
        this.owner = channelBuffer;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ReceiveChannelZeroLambda receiveChannelZeroLambda =
                (ReceiveChannelZeroLambda) create(obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        receiveChannelZeroLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ReceiveChannelZeroLambda(this.owner, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // Passes a newly boxed Integer 0 to receiveChannel.offer on every run. The argument given to
        // invoke is ignored, and the result of offer is discarded.
        this.owner.receiveChannel.offer(new Integer(0));
        return Unit.INSTANCE;
    }
}
