/*
 * Holds only the stats view model. invoke makes a fresh instance through create and runs
 * invokeSuspend with Unit, which writes the flag in one step with no suspension.
 */
package app.coroutines2;

import app.main.AdLog;
import com.valdaza.ui.feature.viewmodels.StatsFragmentViewModel;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that gives FALSE to isLoading on the stats view model and nothing else.
 */
public final class ResetStatsFlag extends SuspendLambda implements Function2<Object, Object, Object> {

  public final StatsFragmentViewModel viewModel;

  public ResetStatsFlag(StatsFragmentViewModel statsFragmentViewModel, Continuation continuation) {
    super(2, continuation);
    this.viewModel = statsFragmentViewModel;
  }

  @Override
  public final Continuation create(Object obj, Continuation completion) {
    return new ResetStatsFlag(this.viewModel, completion);
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    return ((ResetStatsFlag) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    AdLog.throwOnFailure(obj);
    // isLoading() is called when the body runs, so the holder the view model returns at that
    // moment is the one updated.
    this.viewModel.isLoading().setValue(Boolean.FALSE);
    return Unit.INSTANCE;
  }
}
