/*
 * Holds state for a paused BoardRepository.loadAllHintCreditDialogStateWithFlow call. The call is
 * resumed through invokeSuspend, which passes this object back into the same method.
 */
package app.game;

import k8.Continuation;
import l8.CoroutineSingletons;
import m8.ContinuationImpl;
import util.result.Result;

public final class StateReaderResumeH extends ContinuationImpl {
    public Object result;
    public int label;
    public final BoardRepository repository;

    public StateReaderResumeH(BoardRepository boardRepository, Continuation continuation) {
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
