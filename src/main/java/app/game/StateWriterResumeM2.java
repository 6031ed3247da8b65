/*
 * Another resume hook for RepositoryCallAdapter.saveNewsReadIdListWithFlow. result and label carry
 * state across suspensions, and invokeSuspend calls the save again with only this continuation.
 */
package app.game;

import k8.Continuation;
import l8.CoroutineSingletons;
import m8.ContinuationImpl;
import util.result.Result;

public final class StateWriterResumeM2 extends ContinuationImpl {
    public Object result;
    public int label;
    /**
     * Adapter whose save is re-entered on resume.
     */
    public final RepositoryCallAdapter repository;

    public StateWriterResumeM2(RepositoryCallAdapter repositoryCallAdapter, Continuation continuation) {
        super(continuation);
        this.repository = repositoryCallAdapter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object objSaveNewsReadIdListWithFlow;
        this.result = obj;
        // sign bit tells the suspend method that it is being resumed
        this.label |= Integer.MIN_VALUE;
        objSaveNewsReadIdListWithFlow = this.repository.saveNewsReadIdListWithFlow(this);
        return objSaveNewsReadIdListWithFlow == CoroutineSingletons.COROUTINE_SUSPENDED ? objSaveNewsReadIdListWithFlow : new Result(objSaveNewsReadIdListWithFlow);
    }
}
