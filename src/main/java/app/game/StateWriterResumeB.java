/*
 * Continuation for a suspended RepositoryCallAdapter.saveAllCubeThemesStateWithFlow call.
 * invokeSuspend saves the resumed value in result and calls the method again with false and
 * itself.
 */
package app.game;

import k8.Continuation;
import l8.CoroutineSingletons;
import m8.ContinuationImpl;
import util.result.Result;

public final class StateWriterResumeB extends ContinuationImpl {
    public Object result;
    public int label;
    public final RepositoryCallAdapter repository;

    public StateWriterResumeB(RepositoryCallAdapter repositoryCallAdapter, Continuation continuation) {
        super(continuation);
        this.repository = repositoryCallAdapter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object objSaveAllCubeThemesStateWithFlow;
        this.result = obj;
        // sign bit tells the suspend method that it is being resumed
        this.label |= Integer.MIN_VALUE;
        objSaveAllCubeThemesStateWithFlow = this.repository.saveAllCubeThemesStateWithFlow(false, this);
        return objSaveAllCubeThemesStateWithFlow == CoroutineSingletons.COROUTINE_SUSPENDED ? objSaveAllCubeThemesStateWithFlow : new Result(objSaveAllCubeThemesStateWithFlow);
    }
}
