package app.flow;

import kotlin.coroutines.Continuation;

/**
 * Collects the signals for one snapshot: each value makes owner run its action under its state
 * lock.
 */
public final class FlowHandler {
    public final FlowMutex owner;

    public FlowHandler(FlowMutex owner) {
        this.owner = owner;
    }

    /**
     * The value itself is ignored; each arrival, repeats included, runs owner's action once more.
     */
    public final Object process(Object value, Continuation continuation) {
        return FlowMutex.withLock(null, this.owner, continuation);
    }
}
