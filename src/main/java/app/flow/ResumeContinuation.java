/*
 * Continuation frame for StreamHandler.process. On resumption it stores the result, sets the sign
 * bit of label, and returns what source.process yields when re-entered with null and this frame.
 */
package app.flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final StreamHandler source;

    public ResumeContinuation(StreamHandler streamHandler, Continuation continuation) {
        super(continuation);
        this.source = streamHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.source.process(null, this);
    }
}
