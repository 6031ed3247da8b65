/*
 * Resume frame for PrefsStore.read: on each resume it records the incoming value, flags label,
 * re-enters read with itself and wraps any non-suspended answer in Result.
 */
package app.coroutine;

import util.result.Result;
import k8.Continuation;
import l8.CoroutineSingletons;
import m8.ContinuationImpl;

public final class ReadContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final PrefsStore source;

    public ReadContinuation(PrefsStore prefsStore, Continuation continuation) {
        super(continuation);
        this.source = prefsStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit leaves the low label bits intact.
        this.label |= Integer.MIN_VALUE;
        Object objRead = this.source.read(this);
        return objRead == CoroutineSingletons.COROUTINE_SUSPENDED ? objRead : new Result(objRead);
    }
}
