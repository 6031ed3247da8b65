/*
 * Resumes a suspended AchievementRepository.loadAllDarkModeOnStatusWithFlow call by handing this
 * continuation back to it, with result and label holding the state kept between suspensions.
 */
package app.game;

import k8.Continuation;
import l8.CoroutineSingletons;
import m8.ContinuationImpl;
import util.result.Result;

public final class StateAccessorResumeI extends ContinuationImpl {
    /**
     * Value most recently passed in on resume. It is stored before the repository call so that it
     * is already in place when the method is re-entered.
     */
    public Object result;
    public int label;
    public final AchievementRepository repository;

    public StateAccessorResumeI(AchievementRepository achievementRepository, Continuation continuation) {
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
