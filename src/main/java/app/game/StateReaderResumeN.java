/*
 * Continuation for BoardRepository.loadCurGameSessionIdWithFlow. invokeSuspend stores the resumed
 * value and restarts the call with null and this object.
 */
package app.game;

import k8.Continuation;
import l8.CoroutineSingletons;
import m8.ContinuationImpl;
import util.result.Result;

public final class StateReaderResumeN extends ContinuationImpl {
    public Object result;
    /**
     * Within this class it is changed only by setting its sign bit.
     */
    public int label;
    public final BoardRepository repository;

    public StateReaderResumeN(BoardRepository boardRepository, Continuation continuation) {
        super(continuation);
        this.repository = boardRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object objLoadCurGameSessionIdWithFlow;
        this.result = obj;
        // sign bit tells the suspend method that it is being resumed
        this.label |= Integer.MIN_VALUE;
        objLoadCurGameSessionIdWithFlow = this.repository.loadCurGameSessionIdWithFlow(null, this);
        return objLoadCurGameSessionIdWithFlow == CoroutineSingletons.COROUTINE_SUSPENDED ? objLoadCurGameSessionIdWithFlow : new Result(objLoadCurGameSessionIdWithFlow);
    }
}
