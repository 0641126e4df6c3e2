package app.flow;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.sync.MutexKt;

/**
 * A paging snapshot's state lock (stateHolder.lock) and the action that invalidates the snapshot.
 */
public final class FlowMutex {
    public final ChannelHolder stateHolder;
    public final Function0 action;

    public FlowMutex(ChannelHolder stateHolder, Function0 action) {
        this.stateHolder = stateHolder;
        this.action = action;
    }

    /**
     * Suspends until the state lock is held; the caller unlocks it.
     */
    public final Object lock(Continuation continuation) {
        // The owner token is null, so the lock is not tied to an owner and any caller may unlock
        // it.
        return this.stateHolder.lock.lock(null, continuation);
    }

    /**
     * Takes the state lock only if it is free, without suspending; TRUE when it was taken.
     */
    public final Object tryLock(Continuation continuation) {
        // The continuation is never used, since tryLock never suspends.
        return Boolean.valueOf(this.stateHolder.lock.tryLock(null));
    }

    /**
     * Runs snapshot's action while holding its state lock; owner is the lock's owner token (null
     * for none).
     */
    public static Object withLock(Object owner, FlowMutex snapshot, Continuation continuation) {
        // The lock is released after action returns or throws.
        return MutexKt.withLock(snapshot.stateHolder.lock, owner, snapshot.action, continuation);
    }
}
