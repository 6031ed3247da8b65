/*
 * Holds the paused state of RepositoryCallAdapter.saveGameTimerVisibilityStateWithFlow. Each
 * resume arrives in invokeSuspend, which re-enters that save with null and this continuation.
 */
package app.game;

import k8.Continuation;
import l8.CoroutineSingletons;
import m8.ContinuationImpl;
import util.result.Result;

public final class StateWriterResumeH extends ContinuationImpl {
    public Object result;
    public int label;
    public final RepositoryCallAdapter repository;

    public StateWriterResumeH(RepositoryCallAdapter repositoryCallAdapter, Continuation continuation) {
        super(continuation);
        this.repository = repositoryCallAdapter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object objSaveGameTimerVisibilityStateWithFlow;
        this.result = obj;
        // sign bit tells the suspend method that it is being resumed
        this.label |= Integer.MIN_VALUE;
        objSaveGameTimerVisibilityStateWithFlow = this.repository.saveGameTimerVisibilityStateWithFlow(null, this);
        return objSaveGameTimerVisibilityStateWithFlow == CoroutineSingletons.COROUTINE_SUSPENDED ? objSaveGameTimerVisibilityStateWithFlow : new Result(objSaveGameTimerVisibilityStateWithFlow);
    }
}
