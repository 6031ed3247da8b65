/*
 * Continuation for AchievementRepository.loadNewsListWithFlow. invokeSuspend stores the resumed
 * value and the sign-flagged label, then calls the method again with false and itself.
 */
package app.game;

import k8.Continuation;
import l8.CoroutineSingletons;
import m8.ContinuationImpl;
import util.result.Result;

public final class StateAccessorResumeJ extends ContinuationImpl {
    public Object result;
    public int label;
    public final AchievementRepository repository;

    public StateAccessorResumeJ(AchievementRepository achievementRepository, Continuation continuation) {
        super(continuation);
        this.repository = achievementRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object objLoadNewsListWithFlow;
        this.result = obj;
        // sign bit tells the suspend method that it is being resumed
        this.label |= Integer.MIN_VALUE;
        objLoadNewsListWithFlow = this.repository.loadNewsListWithFlow(false, this);
        return objLoadNewsListWithFlow == CoroutineSingletons.COROUTINE_SUSPENDED ? objLoadNewsListWithFlow : new Result(objLoadNewsListWithFlow);
    }
}
