/*
 * Publishes one Achievement to the achievements view model and clears its boolean state. Both
 * values are captured at construction, and create carries them into each instance that invoke
 * runs.
 */
package app.coroutines2;

import app.main.AdLog;
import com.valdaza.features.domain.model.intermediate.Achievement;
import com.valdaza.ui.feature.viewmodels.AchievementsFragmentViewModel;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SetAchievementClaimed extends SuspendLambda implements Function2<Object, Object, Object> {

  /**
   * Passed unchanged to getAchievementState; no null check happens here.
   */
  public final Achievement achievement;
  public final AchievementsFragmentViewModel viewModel;

  public SetAchievementClaimed(AchievementsFragmentViewModel viewModel, Achievement achievement, Continuation continuation) {
    super(2, continuation);
    this.viewModel = viewModel;
    this.achievement = achievement;
  }

  @Override
  public final Continuation create(Object obj, Continuation completion) {
    return new SetAchievementClaimed(this.viewModel, this.achievement, completion);
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    return ((SetAchievementClaimed) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    AdLog.throwOnFailure(obj);
    AchievementsFragmentViewModel achievementsFragmentViewModel = this.viewModel;
    // The achievement state is written first and the flag second, so the flag is never set to
    // FALSE here before the new achievement is in place.
    achievementsFragmentViewModel.getAchievementState().setValue(this.achievement);
    achievementsFragmentViewModel.getBoolState().setValue(Boolean.FALSE);
    return Unit.INSTANCE;
  }
}
