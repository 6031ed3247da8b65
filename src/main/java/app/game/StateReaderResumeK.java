/*
 * Resume path for a suspended BoardRepository.loadAllHintCreditDialogStateWithFlow call; result
 * and label persist between suspensions.
 */
package app.game;

import k8.Continuation;
import l8.CoroutineSingletons;
import m8.ContinuationImpl;
import util.result.Result;

public final class StateReaderResumeK extends ContinuationImpl {
    public Object result;
    public int label;
    public final BoardRepository repository;

    /**
     * Keeps the caller's continuation via super, and the repository to call back into.
     */
    public StateReaderResumeK(BoardRepository boardRepository, Continuation continuation) {
        super(continuation);
        this.repository = boardRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object objLoadAllHintCreditDialogStateWithFlow;
        this.result = obj;
        // sign bit tells the suspend method that it is being resumed
        this.label |= Integer.MIN_VALUE;
        objLoadAllHintCreditDialogStateWithFlow = this.repository.loadAllHintCreditDialogStateWithFlow(this);
        return objLoadAllHintCreditDialogStateWithFlow == CoroutineSingletons.COROUTINE_SUSPENDED ? objLoadAllHintCreditDialogStateWithFlow : new Result(objLoadAllHintCreditDialogStateWithFlow);
    }
}
