/*
 * Keeps a pager's refresh signals and its source factory, and moves from one PagingSource
 * generation to the next as a suspend call. step stores its inputs in a StepContinuation, so when
 * the factory suspends, the same frame is resumed with label 1 and the rest of step runs then.
 * Each new source is tied to state by an invalidation callback. The source it replaces is detached
 * and invalidated.
 */
package app.flow;

import androidx.paging.PagingSource;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

/**
 * A pager. holder carries its refresh requests (TRUE to refresh, FALSE after an invalidation),
 * keeping the latest one and every repeat; pagingSourceFactory is the suspend function that makes
 * each generation's PagingSource.
 */
public final class FlowState {
    /**
     * Replay 1 with DROP_OLDEST means an emit never suspends. A collector that starts late sees
     * only the newest request.
     */
    public final MutableSharedFlow holder =
            SharedFlowKt.MutableSharedFlow(1, 0, BufferOverflow.DROP_OLDEST);
    public final Function1 pagingSourceFactory;

    public FlowState(Function1 pagingSourceFactory) {
        this.pagingSourceFactory = pagingSourceFactory;
    }

    /**
     * Makes the PagingSource that follows previous (null for the first). Invalidating the new one
     * asks state for another; previous stops doing so and is invalidated.
     */
    public static Object step(FlowState state, Object previous, Continuation continuation) {
        StepContinuation frame;
        // A set top bit in label marks a frame that is being resumed. It is cleared so the switch
        // sees the plain step number.
        if (continuation instanceof StepContinuation
                && (((StepContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            frame = (StepContinuation) continuation;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new StepContinuation(state, (ContinuationImpl) continuation);
        }
        Object made;
        switch (frame.label) {
            case 0:
                ResultKt.throwOnFailure(frame.result);
                // state and previous are kept in the frame before the factory runs, because the
                // locals are gone if it suspends.
                frame.stateOwner = state;
                frame.previous = (PagingSource) previous;
                frame.label = 1;
                made = state.pagingSourceFactory.invoke(frame);
                // Suspension goes back to the caller. The frame is re-entered later with the
                // factory's result.
                if (made == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return made;
                }
                break;
            case 1:
                state = frame.stateOwner;
                previous = frame.previous;
                ResultKt.throwOnFailure(frame.result);
                made = frame.result;
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        PagingSource pagingSource = (PagingSource) made;
        // This compares identity, so a first call with a null previous always passes. A factory
        // that hands back a cached instance fails here.
        if (pagingSource == previous) {
            throw new IllegalStateException(
                    "pagingSourceFactory gave the previous PagingSource again; it must make a new one");
        }
        pagingSource.registerInvalidatedCallback(
                new FlagSetter(0, state, FlowState.class, "invalidate", "invalidate()V", 1));
        // The old source is invalidated only after the new one is registered, and after its own
        // callback is removed.
        if (previous != null) {
            ((PagingSource) previous).unregisterInvalidatedCallback(
                    new FlagSetter(0, state, FlowState.class, "invalidate", "invalidate()V", 2));
            ((PagingSource) previous).invalidate();
        }
        return pagingSource;
    }
}
