/*
 * Continuation for RepositoryCallAdapter.saveLevelAchievementStateWithFlow. invokeSuspend stores
 * the incoming value, sets label's sign bit and calls the save again with null and itself.
 */
package app.game;

import k8.Continuation;
import l8.CoroutineSingletons;
import m8.ContinuationImpl;
import util.result.Result;

public final class StateWriterResumeF extends ContinuationImpl {
    /**
     * Value given to the latest resume.
     */
    public Object result;
    public int label;
    public final RepositoryCallAdapter repository;

    public StateWriterResumeF(RepositoryCallAdapter repositoryCallAdapter, Continuation continuation) {
        super(continuation);
        this.repository = repositoryCallAdapter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object objSaveLevelAchievementStateWithFlow;
        this.result = obj;
        // sign bit tells the suspend method that it is being resumed
        this.label |= Integer.MIN_VALUE;
        objSaveLevelAchievementStateWithFlow = this.repository.saveLevelAchievementStateWithFlow(null, this);
        return objSaveLevelAchievementStateWithFlow == CoroutineSingletons.COROUTINE_SUSPENDED ? objSaveLevelAchievementStateWithFlow : new Result(objSaveLevelAchievementStateWithFlow);
    }
}
