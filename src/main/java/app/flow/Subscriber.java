package app.flow;

/**
 * The target of FlowLambda kind 2, whose lambda does nothing with it.
 */
public final class Subscriber {
}
