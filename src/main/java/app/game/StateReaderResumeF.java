/*
 * Continuation for BoardRepository.loadAllProTrialStateWithFlow. invokeSuspend saves the resumed
 * value and re-invokes that method with null and this object.
 */
package app.game;

import k8.Continuation;
import l8.CoroutineSingletons;
import m8.ContinuationImpl;
import util.result.Result;

public final class StateReaderResumeF extends ContinuationImpl {
    public Object result;
    public int label;
    public final BoardRepository repository;

    /**
     * super stores the caller's continuation, and the repository is kept for the re-entry.
     */
    public StateReaderResumeF(BoardRepository boardRepository, Continuation continuation) {
        super(continuation);
        this.repository = boardRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object objLoadAllProTrialStateWithFlow;
        this.result = obj;
        // sign bit tells the suspend method that it is being resumed
        this.label |= Integer.MIN_VALUE;
        objLoadAllProTrialStateWithFlow = this.repository.loadAllProTrialStateWithFlow(null, this);
        return objLoadAllProTrialStateWithFlow == CoroutineSingletons.COROUTINE_SUSPENDED ? objLoadAllProTrialStateWithFlow : new Result(objLoadAllProTrialStateWithFlow);
    }
}
