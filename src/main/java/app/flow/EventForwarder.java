/*
 * Function reference that forwards a two-argument call to its receiver's FlowStream.handle. It
 * casts the arguments to IndexedValue and Continuation, so a wrong type throws ClassCastException.
 */
package app.flow;

import kotlin.collections.IndexedValue;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class EventForwarder extends FunctionReferenceImpl implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FlowStream) this.receiver).handle((IndexedValue) obj, (Continuation) obj2);
    }

    public EventForwarder(int arity, Object receiver, Class cls, String name, String signature) {
        super(arity, receiver, cls, name, signature, 0);
    }
}
