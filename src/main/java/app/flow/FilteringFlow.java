/*
 * Flow that collects a SharedFlow through a FlowWrapper built around the downstream collector.
 * kind chooses the wrapper's mode: kind 0 uses mode 1, and any other kind uses mode 3. If the
 * upstream collect suspends, COROUTINE_SUSPENDED is returned as is; any other result becomes Unit.
 */
package app.flow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.SharedFlow;

public final class FilteringFlow implements Flow {
    public final int kind;
    public final SharedFlow upstream;

    /**
     * kind is stored without a check. Only 0 selects the first branch, so 1, 5 or -1 all take the
     * mode-3 path.
     */
    public FilteringFlow(SharedFlow upstream, int kind) {
        this.kind = kind;
        this.upstream = upstream;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        switch (this.kind) {
            case 0:
                Object result = this.upstream.collect(new FlowWrapper(collector, 1), continuation);
                if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                return result;
            default:
                Object result2 = this.upstream.collect(new FlowWrapper(collector, 3), continuation);
                if (result2 != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                return result2;
        }
    }
}
