/*
 * Three-argument suspend lambda whose body depends on kind. Kind 0 closes a SenderHolder's channel
 * with no cause, kind 1 switches a FlowCache's active flag from TRUE to FALSE, and kind 2 only
 * checks the result. For kinds 0 to 2, invoke ignores its first two arguments. It builds a fresh
 * instance with the same kind and target, runs that instance's body at once on Unit, and returns
 * Unit.
 */
package app.flow;

import androidx.paging.LoadType;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class FlowLambda extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public final int kind;
    public final Object target;

    /**
     * The target's type depends on kind: 0 SenderHolder, 1 FlowCache, 2 Subscriber, 3 LoadType. A
     * mismatch throws ClassCastException in invoke or invokeSuspend.
     */
    public FlowLambda(int kind, Object obj, Continuation continuation) {
        super(3, continuation);
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Continuation continuation = (Continuation) obj3;
        switch (this.kind) {
            case 0:
                FlowLambda flowLambda = new FlowLambda(0, (SenderHolder) this.target, continuation);
                Unit unit = Unit.INSTANCE;
                flowLambda.invokeSuspend(unit);
                return unit;
            case 1:
                FlowLambda flowLambda2 = new FlowLambda(1, (FlowCache) this.target, continuation);
                Unit unit2 = Unit.INSTANCE;
                flowLambda2.invokeSuspend(unit2);
                return unit2;
            case 2:
                FlowLambda flowLambda3 = new FlowLambda(2, (Subscriber) this.target, continuation);
                Unit unit3 = Unit.INSTANCE;
                flowLambda3.invokeSuspend(unit3);
                return unit3;
            default:
                Intrinsics.checkNotNull(obj);
                Intrinsics.checkNotNull(obj2);
                new FlowLambda(3, (LoadType) this.target, continuation).invokeSuspend(Unit.INSTANCE);
                throw null;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.kind) {
            // Closing with a null cause closes the channel normally rather than as a failure.
            case 0:
                // throwOnFailure rethrows a failed incoming result before any side effect runs, in
                // every branch.
                ResultKt.throwOnFailure(obj);
                ((SenderHolder) this.target).channel.close(null);
                return Unit.INSTANCE;
            // compareAndSet changes the flag only while it is exactly TRUE. A second run, or a
            // flag that is already FALSE, leaves the flag as it is.
            case 1:
                ResultKt.throwOnFailure(obj);
                ((FlowCache) this.target).active.compareAndSet(Boolean.TRUE, Boolean.FALSE);
                return Unit.INSTANCE;
            case 2:
                ResultKt.throwOnFailure(obj);
                return Unit.INSTANCE;
            default:
                ResultKt.throwOnFailure(obj);
                throw null;
        }
    }
}
