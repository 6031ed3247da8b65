/*
 * Holds the paused state of AchievementRepository.loadGeneralGameScoringSessionWithFlow so the
 * call can continue after suspending. invokeSuspend restarts it with null and this object.
 */
package app.game;

import k8.Continuation;
import l8.CoroutineSingletons;
import m8.ContinuationImpl;
import util.result.Result;

public final class StateAccessorResumeL extends ContinuationImpl {
    public Object result;
    public int label;
    public final AchievementRepository repository;

    public StateAccessorResumeL(AchievementRepository achievementRepository, Continuation continuation) {
        super(continuation);
        this.repository = achievementRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object objLoadGeneralGameScoringSessionWithFlow;
        this.result = obj;
        // sign bit tells the suspend method that it is being resumed
        this.label |= Integer.MIN_VALUE;
        objLoadGeneralGameScoringSessionWithFlow = this.repository.loadGeneralGameScoringSessionWithFlow(null, this);
        return objLoadGeneralGameScoringSessionWithFlow == CoroutineSingletons.COROUTINE_SUSPENDED ? objLoadGeneralGameScoringSessionWithFlow : new Result(objLoadGeneralGameScoringSessionWithFlow);
    }
}
