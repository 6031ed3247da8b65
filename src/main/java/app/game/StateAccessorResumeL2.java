/*
 * Another continuation for AchievementRepository.loadAllDarkModeOnStatusWithFlow. It keeps result
 * and label between suspensions and re-enters the method from invokeSuspend.
 */
package app.game;

import k8.Continuation;
import l8.CoroutineSingletons;
import m8.ContinuationImpl;
import util.result.Result;

public final class StateAccessorResumeL2 extends ContinuationImpl {
    public Object result;
    public int label;
    public final AchievementRepository repository;

    /**
     * Links to the continuation that resumes once the load completes, and records which repository
     * instance to call back into.
     */
    public StateAccessorResumeL2(AchievementRepository achievementRepository, Continuation continuation) {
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
