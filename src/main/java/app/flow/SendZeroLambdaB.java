package app.flow;

public final class SendZeroLambdaB extends p1.g_2 implements v1.p_2 {
    public final ChannelBuffer owner;

    public SendZeroLambdaB(ChannelBuffer channelBuffer, n1.d_2 continuation) {
        super(2, continuation);
        this.owner = channelBuffer;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        SendZeroLambdaB sendZeroLambdaB = (SendZeroLambdaB) create(obj, (n1.d_2) obj2);
        k1.j unit = k1.j.a;
        sendZeroLambdaB.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final n1.d_2 create(Object obj, n1.d_2 continuation) {
        return new SendZeroLambdaB(this.owner, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        h0.e.y(result);
        // Passes a newly boxed Integer 0 to receiveChannel.o on every run. The argument given to f
        // is ignored, and the result of o is discarded.
        this.owner.receiveChannel.o(new Integer(0));
        return k1.j.a;
    }
}
