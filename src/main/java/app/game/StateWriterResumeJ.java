/*
 * Continuation for RepositoryCallAdapter.saveNewsReadIdListWithFlow, which takes no argument
 * besides the continuation. invokeSuspend records the resumed value and calls it again with this.
 */
package app.game;

import k8.Continuation;
import l8.CoroutineSingletons;
import m8.ContinuationImpl;
import util.result.Result;

public final class StateWriterResumeJ extends ContinuationImpl {
    public Object result;
    public int label;
    public final RepositoryCallAdapter repository;

    /**
     * Keeps the caller's continuation via super, and the adapter to call back into.
     */
    public StateWriterResumeJ(RepositoryCallAdapter repositoryCallAdapter, Continuation continuation) {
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
