/*
 * Immutable pair that joins a FlowMutex with a FlowValue. Neither argument is checked for null.
 */
package app.flow;

public final class ValuePair {
    public final FlowMutex first;
    public final FlowValue second;

    public ValuePair(FlowMutex flowMutex, FlowValue flowValue) {
        this.first = flowMutex;
        this.second = flowValue;
    }
}
