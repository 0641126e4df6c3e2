package app.flow;

import kotlin.collections.IndexedValue;

public final class EventWrapper extends Token {
    public final IndexedValue event;

    /**
     * Wraps one IndexedValue event as a Token; null is accepted unchecked.
     */
    public EventWrapper(IndexedValue event) {
        super();
        this.event = event;
    }
}
