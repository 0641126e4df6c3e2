package app.flow;

/**
 * A message from the shared upstream: one EventWrapper per event, then SentinelObject once the
 * upstream has completed.
 */
public abstract class Token {
}
