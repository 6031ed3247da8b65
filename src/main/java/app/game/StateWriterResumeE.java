/*
 * Resume hook for RepositoryCallAdapter.saveMusicVolumeStateWithFlow. result and label carry state
 * across suspensions, and invokeSuspend re-invokes the save with 0.0f and this object.
 */
package app.game;

import k8.Continuation;
import l8.CoroutineSingletons;
import m8.ContinuationImpl;
import util.result.Result;

public final class StateWriterResumeE extends ContinuationImpl {
    public Object result;
    public int label;
    public final RepositoryCallAdapter repository;

    /**
     * super records the caller's continuation.
     */
    public StateWriterResumeE(RepositoryCallAdapter repositoryCallAdapter, Continuation continuation) {
        super(continuation);
        this.repository = repositoryCallAdapter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object objSaveMusicVolumeStateWithFlow;
        this.result = obj;
        // sign bit tells the suspend method that it is being resumed
        this.label |= Integer.MIN_VALUE;
        objSaveMusicVolumeStateWithFlow = this.repository.saveMusicVolumeStateWithFlow(0.0f, this);
        return objSaveMusicVolumeStateWithFlow == CoroutineSingletons.COROUTINE_SUSPENDED ? objSaveMusicVolumeStateWithFlow : new Result(objSaveMusicVolumeStateWithFlow);
    }
}
