/*
 * Continuation for RepositoryCallAdapter.saveCurGameSessionIdWithFlow. invokeSuspend saves the
 * resumed value and re-invokes that method with null and this object.
 */
package app.game;

import k8.Continuation;
import l8.CoroutineSingletons;
import m8.ContinuationImpl;
import util.result.Result;

public final class StateWriterResumeM extends ContinuationImpl {
    public Object result;
    public int label;
    public final RepositoryCallAdapter repository;

    /**
     * super keeps the continuation to resume after the save.
     */
    public StateWriterResumeM(RepositoryCallAdapter repositoryCallAdapter, Continuation continuation) {
        super(continuation);
        this.repository = repositoryCallAdapter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object objSaveCurGameSessionIdWithFlow;
        this.result = obj;
        // sign bit tells the suspend method that it is being resumed
        this.label |= Integer.MIN_VALUE;
        objSaveCurGameSessionIdWithFlow = this.repository.saveCurGameSessionIdWithFlow(null, this);
        return objSaveCurGameSessionIdWithFlow == CoroutineSingletons.COROUTINE_SUSPENDED ? objSaveCurGameSessionIdWithFlow : new Result(objSaveCurGameSessionIdWithFlow);
    }
}
