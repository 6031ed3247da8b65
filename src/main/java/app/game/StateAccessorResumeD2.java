/*
 * Continuation tied to one AchievementRepository whose loadAllDarkModeOnStatusWithFlow call can
 * suspend. Each resume lands in invokeSuspend, which records the incoming value and restarts that
 * call.
 */
package app.game;

import k8.Continuation;
import l8.CoroutineSingletons;
import m8.ContinuationImpl;
import util.result.Result;

public final class StateAccessorResumeD2 extends ContinuationImpl {
    public Object result;
    public int label;
    public final AchievementRepository repository;

    /**
     * super keeps the caller's continuation, to be resumed once the load finishes; repository is
     * the object whose method is re-entered.
     */
    public StateAccessorResumeD2(AchievementRepository achievementRepository, Continuation continuation) {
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
