package app.flow;

public final class SendZeroLambda extends p1.g_2 implements v1.p_2 {
    public final ChannelBuffer owner;

    public SendZeroLambda(ChannelBuffer channelBuffer, n1.d_2 continuation) {
        super(2, continuation);
        this.owner = channelBuffer;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        SendZeroLambda sendZeroLambda = (SendZeroLambda) create(obj, (n1.d_2) obj2);
        k1.j unit = k1.j.a;
        sendZeroLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final n1.d_2 create(Object obj, n1.d_2 continuation) {
        return new SendZeroLambda(this.owner, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        h0.e.y(result);
        // Passes a newly boxed Integer 0 to sendChannel.o on every run. The argument given to f is
        // ignored, and the result of o is discarded.
        this.owner.sendChannel.o(new Integer(0));
        return k1.j.a;
    }
}
