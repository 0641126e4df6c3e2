package app.flow;

public final class EventWrapper extends Token {
    public final l1.q_2 event;

    /**
     * Wraps one l1.q_2 event as a Token; null is accepted unchecked.
     */
    public EventWrapper(l1.q_2 event) {
        super();
        this.event = event;
    }
}
