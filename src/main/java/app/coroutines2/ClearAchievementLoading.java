/*
 * Sets the achievements view model's boolean state to FALSE and does nothing more. invoke builds a
 * fresh copy through create with the same view model and runs it once with Unit. The scope
 * argument is not used.
 */
package app.coroutines2;

import app.main.AdLog;
import com.valdaza.ui.feature.viewmodels.AchievementsFragmentViewModel;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ClearAchievementLoading extends SuspendLambda implements Function2<Object, Object, Object> {

  public final AchievementsFragmentViewModel viewModel;

  public ClearAchievementLoading(AchievementsFragmentViewModel achievementsFragmentViewModel, Continuation continuation) {
    super(2, continuation);
    this.viewModel = achievementsFragmentViewModel;
  }

  @Override
  public final Continuation create(Object obj, Continuation continuation) {
    return new ClearAchievementLoading(this.viewModel, continuation);
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    return ((ClearAchievementLoading) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    AdLog.throwOnFailure(obj);
    // Only the flag is touched and the achievement value is left as it is, unlike
    // SetAchievementClaimed, which sets both.
    this.viewModel.getBoolState().setValue(Boolean.FALSE);
    return Unit.INSTANCE;
  }
}
