/*
 * Resume frame for PrefsStore.writeFor: it saves the value it is resumed with, sets label's sign
 * bit, calls writeFor with null and itself and wraps a finished answer in Result.
 */
package app.coroutine;

import util.result.Result;
import k8.Continuation;
import l8.CoroutineSingletons;
import m8.ContinuationImpl;

public final class WriteForContinuation extends ContinuationImpl {
    public Object result;
    /**
     * The sign bit is the resume flag.
     */
    public int label;
    public final PrefsStore source;

    public WriteForContinuation(PrefsStore prefsStore, Continuation continuation) {
        super(continuation);
        this.source = prefsStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object objWriteFor = this.source.writeFor(null, this);
        return objWriteFor == CoroutineSingletons.COROUTINE_SUSPENDED ? objWriteFor : new Result(objWriteFor);
    }
}
