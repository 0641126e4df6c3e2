package app.flow;

/**
 * An item of a paging flow, paired with its snapshot in ValuePair; none of its members is read.
 */
public final class FlowValue {
}
