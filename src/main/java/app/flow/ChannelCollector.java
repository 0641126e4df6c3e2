/*
 * Adapts a SendChannel into a FlowCollector, so that each value a flow emits is pushed into the
 * channel. The constructor overload that runs fixes kind, and emit switches on it. Kind 0 calls
 * send, which may suspend. Any other kind calls offer with the value cast to Unit. In both
 * branches a COROUTINE_SUSPENDED result is handed back to the caller, and any other result is
 * replaced by Unit.
 */
package app.flow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.SendChannel;
import kotlinx.coroutines.flow.FlowCollector;

public final class ChannelCollector implements FlowCollector {
    public final int kind;
    public final SendChannel target;

    /**
     * The argument's static type picks the kind: a Channel selects 1, and any other SendChannel
     * selects 0.
     */
    public ChannelCollector(Channel channel) {
        this.kind = 1;
        this.target = channel;
    }

    public ChannelCollector(SendChannel channel) {
        this.kind = 0;
        this.target = channel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0:
                // send can suspend while the channel is full. Passing COROUTINE_SUSPENDED back
                // lets the collecting coroutine wait for the channel to take the value.
                Object result = this.target.send(obj, continuation);
                if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                return result;
            default:
                // Kind 1 accepts only Unit values; anything else throws ClassCastException.
                Object result2 = this.target.offer((Unit) obj);
                if (result2 != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                return result2;
        }
    }
}
