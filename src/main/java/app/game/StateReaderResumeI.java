/*
 * Continuation for BoardRepository.loadAllDarkModeOffStatusWithFlow. On resume, invokeSuspend
 * records the value, sets label's sign bit and calls the method again with false and itself.
 */
package app.game;

import k8.Continuation;
import l8.CoroutineSingletons;
import m8.ContinuationImpl;
import util.result.Result;

public final class StateReaderResumeI extends ContinuationImpl {
    public Object result;
    public int label;
    public final BoardRepository repository;

    public StateReaderResumeI(BoardRepository boardRepository, Continuation continuation) {
        super(continuation);
        this.repository = boardRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object objLoadAllDarkModeOffStatusWithFlow;
        this.result = obj;
        // sign bit tells the suspend method that it is being resumed
        this.label |= Integer.MIN_VALUE;
        objLoadAllDarkModeOffStatusWithFlow = this.repository.loadAllDarkModeOffStatusWithFlow(false, this);
        return objLoadAllDarkModeOffStatusWithFlow == CoroutineSingletons.COROUTINE_SUSPENDED ? objLoadAllDarkModeOffStatusWithFlow : new Result(objLoadAllDarkModeOffStatusWithFlow);
    }
}
