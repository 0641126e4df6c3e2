/*
 * Two-argument suspend lambda that offers the number 0 to its ChannelBuffer's sendChannel. create
 * copies only owner into the new instance. invoke runs that instance's body at once and returns
 * Unit, so a suspension or a rejected offer does not reach the caller. throwOnFailure rethrows a
 * failed incoming result before the offer.
 */
package app.flow;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SendChannelZeroLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ChannelBuffer owner;

    /**
     * Arity 2 matches Function2, whose second argument is cast to the continuation in invoke.
     */
    public SendChannelZeroLambda(ChannelBuffer channelBuffer, Continuation continuation) {
        super(2, continuation);
        this.owner = channelBuffer;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SendChannelZeroLambda sendChannelZeroLambda =
                (SendChannelZeroLambda) create(obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        sendChannelZeroLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SendChannelZeroLambda(this.owner, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // Passes a newly boxed Integer 0 to sendChannel.offer on every run. The argument given to
        // invoke is ignored, and the result of offer is discarded.
        this.owner.sendChannel.offer(new Integer(0));
        return Unit.INSTANCE;
    }
}
