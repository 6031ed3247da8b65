/*
 * Resume frame for SuspendStepSource.load, which it re-enters with itself as the continuation; a
 * finished value comes back wrapped in Result, while the suspension marker passes through.
 */
package app.coroutine;

import util.result.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SuspendStepSource source;

    public LoadContinuation(SuspendStepSource suspendStepSource, Continuation continuation) {
        super(continuation);
        this.source = suspendStepSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object objLoad = this.source.load(this);
        // Passing the marker on unwrapped lets the caller suspend too.
        return objLoad == CoroutineSingletons.COROUTINE_SUSPENDED ? objLoad : new Result(objLoad);
    }
}
