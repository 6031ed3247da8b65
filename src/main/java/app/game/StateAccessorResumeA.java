/*
 * Continuation for a suspended call to AchievementRepository.loadAllDarkModeOnStatusWithFlow. It
 * keeps result and label for that call, and on resume invokeSuspend re-enters the same method with
 * itself as the continuation.
 */
package app.game;

import k8.Continuation;
import l8.CoroutineSingletons;
import m8.ContinuationImpl;
import util.result.Result;

public final class StateAccessorResumeA extends ContinuationImpl {
    public Object result;
    public int label;
    public final AchievementRepository repository;

    public StateAccessorResumeA(AchievementRepository achievementRepository, Continuation continuation) {
        super(continuation);
        this.repository = achievementRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object objLoadAllDarkModeOnStatusWithFlow;
        this.result = obj;
        // sign bit tells the suspend method that it is being resumed
        this.label |= Integer.MIN_VALUE;
        objLoadAllDarkModeOnStatusWithFlow = this.repository.loadAllDarkModeOnStatusWithFlow(this);
        return objLoadAllDarkModeOnStatusWithFlow == CoroutineSingletons.COROUTINE_SUSPENDED ? objLoadAllDarkModeOnStatusWithFlow : new Result(objLoadAllDarkModeOnStatusWithFlow);
    }
}
