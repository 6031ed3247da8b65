/*
 * Resume frame for PrefsStore.readWithFlag: each resume calls it again with false and this frame,
 * then hands back the marker or a Result holding the value.
 */
package app.coroutine;

import util.result.Result;
import k8.Continuation;
import l8.CoroutineSingletons;
import m8.ContinuationImpl;

public final class ReadWithFlagContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final PrefsStore source;

    public ReadWithFlagContinuation(PrefsStore prefsStore, Continuation continuation) {
        super(continuation);
        this.source = prefsStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing keeps whatever step number the low bits already hold.
        this.label |= Integer.MIN_VALUE;
        Object objReadWithFlag = this.source.readWithFlag(false, this);
        return objReadWithFlag == CoroutineSingletons.COROUTINE_SUSPENDED ? objReadWithFlag : new Result(objReadWithFlag);
    }
}
