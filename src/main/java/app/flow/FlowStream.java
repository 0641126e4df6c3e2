package app.flow;

import java.util.ArrayList;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.IndexedValue;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.MutexKt;

/**
 * Keeps every upstream event so that a new collector can catch up, and passes each new event to
 * the temporary downstreams still replaying that history. Both suspend only for the lock.
 */
public final class FlowStream {
    public final Mutex lock = MutexKt.Mutex(false);
    public final ArrayList events = new ArrayList();
    public ArrayList snapshots = new ArrayList();

    /**
     * Records one indexed event and offers it to every temporary downstream; those whose channel
     * has been closed are dropped.
     */
    public final Object handle(IndexedValue event, Continuation continuation) {
        CollectionContinuation frame;
        if (continuation instanceof CollectionContinuation
                && (((CollectionContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            frame = (CollectionContinuation) continuation;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new CollectionContinuation(this, continuation);
        }
        switch (frame.label) {
            case 0:
                ResultKt.throwOnFailure(frame.result);
                frame.L$0 = event;
                frame.label = 1;
                if (this.lock.lock(null, frame) == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return CoroutineSingletons.COROUTINE_SUSPENDED;
                }
                break;
            case 1:
                event = (IndexedValue) frame.L$0;
                ResultKt.throwOnFailure(frame.result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        try {
            this.events.add(event.getValue());
            ArrayList open = new ArrayList();
            for (Object snapshot : this.snapshots) {
                if (((SenderHolder) snapshot).channel.offer(event)) {
                    open.add(snapshot);
                }
            }
            this.snapshots = open;
        } finally {
            this.lock.unlock(null);
        }
        return Unit.INSTANCE;
    }

    /**
     * Opens a temporary downstream holding every event so far, indexed up from Integer.MIN_VALUE so
     * that the live events come after them, and registers it for the events that follow.
     */
    public final Object drain(Continuation continuation) {
        IterContinuation frame;
        if (continuation instanceof IterContinuation
                && (((IterContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            frame = (IterContinuation) continuation;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new IterContinuation(this, (ContinuationImpl) continuation);
        }
        switch (frame.label) {
            case 0:
                ResultKt.throwOnFailure(frame.result);
                frame.label = 1;
                if (this.lock.lock(null, frame) == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return CoroutineSingletons.COROUTINE_SUSPENDED;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(frame.result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        try {
            SenderHolder snapshot = new SenderHolder();
            for (int index = 0; index < this.events.size(); index++) {
                IndexedValue event = new IndexedValue(Integer.MIN_VALUE + index, this.events.get(index));
                snapshot.channel.offer(event);
            }
            this.snapshots.add(snapshot);
            return snapshot;
        } finally {
            this.lock.unlock(null);
        }
    }
}
