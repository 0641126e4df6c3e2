/*
 * Collector that casts each emitted value to FlowValue, ignores it and writes a fixed debug line
 * under the tag LGG.
 */
package app.sheet;

import kotlin.coroutines.Continuation;
import app.flow.FlowValue;
import kotlin.Unit;

import android.util.Log;

import kotlinx.coroutines.flow.FlowCollector;

public final class LogFlowCollector implements FlowCollector {

    /**
     * Stateless, so one shared instance serves every collection.
     */
    public static final LogFlowCollector INSTANCE = new LogFlowCollector();

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        FlowValue flowValue = (FlowValue) obj;
        Log.d("LGG", "!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!");
        return Unit.INSTANCE;
    }
}
