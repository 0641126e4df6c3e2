package app.flow;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * A cached page-event flow. active starts TRUE and turns FALSE once, when the upstream completes
 * (FlowLambda kind 1).
 */
public final class FlowCache {
    /**
     * Starts TRUE; a StateFlow holds one value, so readers see only the latest.
     */
    public final MutableStateFlow active = StateFlowKt.MutableStateFlow(Boolean.TRUE);
}
