/*
 * Resumption point for AchievementRepository.loadAllWeeklyWinListWithFlow. Progress is held in
 * this object's label and result, and invokeSuspend calls the method again, passing this object.
 */
package app.game;

import k8.Continuation;
import l8.CoroutineSingletons;
import m8.ContinuationImpl;
import util.result.Result;

public final class StateAccessorResumeD extends ContinuationImpl {
    public Object result;
    public int label;
    public final AchievementRepository repository;

    public StateAccessorResumeD(AchievementRepository achievementRepository, Continuation continuation) {
        super(continuation);
        this.repository = achievementRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object objLoadAllWeeklyWinListWithFlow;
        this.result = obj;
        // sign bit tells the suspend method that it is being resumed
        this.label |= Integer.MIN_VALUE;
        objLoadAllWeeklyWinListWithFlow = this.repository.loadAllWeeklyWinListWithFlow(null, 0, this);
        return objLoadAllWeeklyWinListWithFlow == CoroutineSingletons.COROUTINE_SUSPENDED ? objLoadAllWeeklyWinListWithFlow : new Result(objLoadAllWeeklyWinListWithFlow);
    }
}
