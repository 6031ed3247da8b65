/*
 * Carries the suspended state of AchievementRepository.loadAllMonthlyWinListWithFlow.
 * invokeSuspend saves the resumed value in result and calls that method again with this
 * continuation.
 */
package app.game;

import k8.Continuation;
import l8.CoroutineSingletons;
import m8.ContinuationImpl;
import util.result.Result;

public final class StateAccessorResumeG extends ContinuationImpl {
    public Object result;
    public int label;
    public final AchievementRepository repository;

    public StateAccessorResumeG(AchievementRepository achievementRepository, Continuation continuation) {
        super(continuation);
        this.repository = achievementRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object objLoadAllMonthlyWinListWithFlow;
        this.result = obj;
        // sign bit tells the suspend method that it is being resumed
        this.label |= Integer.MIN_VALUE;
        objLoadAllMonthlyWinListWithFlow = this.repository.loadAllMonthlyWinListWithFlow(0, this);
        return objLoadAllMonthlyWinListWithFlow == CoroutineSingletons.COROUTINE_SUSPENDED ? objLoadAllMonthlyWinListWithFlow : new Result(objLoadAllMonthlyWinListWithFlow);
    }
}
