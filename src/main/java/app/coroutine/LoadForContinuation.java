/*
 * Frame that resumes SuspendStepSource.loadFor, passing null as its first argument and itself as
 * continuation, then returns the suspension marker as is or the finished value wrapped in Result.
 */
package app.coroutine;

import util.result.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadForContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SuspendStepSource source;

    public LoadForContinuation(SuspendStepSource suspendStepSource, Continuation continuation) {
        super(continuation);
        this.source = suspendStepSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Keeps the value this frame was resumed with in a public field that loadFor, given this
        // frame, can read.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object objLoadFor = this.source.loadFor(null, this);
        return objLoadFor == CoroutineSingletons.COROUTINE_SUSPENDED ? objLoadFor : new Result(objLoadFor);
    }
}
