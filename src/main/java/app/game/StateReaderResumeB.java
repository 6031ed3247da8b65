/*
 * Continuation for a suspended BoardRepository.loadAllHintCreditDialogStateWithFlow call.
 * invokeSuspend records the resumed value, flags label as a resume and runs the method again with
 * this object.
 */
package app.game;

import k8.Continuation;
import l8.CoroutineSingletons;
import m8.ContinuationImpl;
import util.result.Result;

public final class StateReaderResumeB extends ContinuationImpl {
    public Object result;
    public int label;
    public final BoardRepository repository;

    public StateReaderResumeB(BoardRepository boardRepository, Continuation continuation) {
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
