/*
 * Resumable frame for SuspendStepSource.loadAt: it keeps the resume value and label, calls loadAt
 * again with a fixed 0 and itself, and returns the suspension marker unchanged or wraps a finished
 * value in Result.
 */
package app.coroutine;

import util.result.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadAtContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SuspendStepSource source;

    public LoadAtContinuation(SuspendStepSource suspendStepSource, Continuation continuation) {
        super(continuation);
        this.source = suspendStepSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resume; the low bits keep the step number.
        this.label |= Integer.MIN_VALUE;
        Object objLoadAt = this.source.loadAt(0, this);
        return objLoadAt == CoroutineSingletons.COROUTINE_SUSPENDED ? objLoadAt : new Result(objLoadAt);
    }
}
