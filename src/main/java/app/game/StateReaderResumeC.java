/*
 * Resume hook for BoardRepository.loadFreeTrialCreditStateWithFlow. result and label keep state
 * across suspensions, and invokeSuspend calls the method again with 0L and itself.
 */
package app.game;

import k8.Continuation;
import l8.CoroutineSingletons;
import m8.ContinuationImpl;
import util.result.Result;

public final class StateReaderResumeC extends ContinuationImpl {
    public Object result;
    /**
     * Step state of the suspended call; within this class only its sign bit is set.
     */
    public int label;
    public final BoardRepository repository;

    public StateReaderResumeC(BoardRepository boardRepository, Continuation continuation) {
        super(continuation);
        this.repository = boardRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object objLoadFreeTrialCreditStateWithFlow;
        this.result = obj;
        // sign bit tells the suspend method that it is being resumed
        this.label |= Integer.MIN_VALUE;
        objLoadFreeTrialCreditStateWithFlow = this.repository.loadFreeTrialCreditStateWithFlow(0L, this);
        return objLoadFreeTrialCreditStateWithFlow == CoroutineSingletons.COROUTINE_SUSPENDED ? objLoadFreeTrialCreditStateWithFlow : new Result(objLoadFreeTrialCreditStateWithFlow);
    }
}
