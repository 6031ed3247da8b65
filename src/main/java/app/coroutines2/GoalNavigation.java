/*
 * Moves the goal screen back to its not-started state and then runs an action supplied by the
 * caller. The view model and the action are captured at construction, and create copies them into
 * each new instance that invoke runs.
 */
package app.coroutines2;

import app.main.AdLog;
import com.valdaza.ui.feature.viewmodels.GoalScreenViewModel;
import app.state.GoalScreenState;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that gives goalState GoalSessionNotStarted and then calls onNavigate.
 */
public final class GoalNavigation extends SuspendLambda implements Function2<Object, Object, Object> {

  /**
   * Runs once per invocation, after the state change; any exception it throws escapes
   * invokeSuspend.
   */
  public final Function0 onNavigate;
  public final GoalScreenViewModel viewModel;

  public GoalNavigation(GoalScreenViewModel goalScreenViewModel, Function0 action, Continuation continuation) {
    super(2, continuation);
    this.viewModel = goalScreenViewModel;
    this.onNavigate = action;
  }

  @Override
  public final Continuation create(Object obj, Continuation completion) {
    return new GoalNavigation(this.viewModel, this.onNavigate, completion);
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    return ((GoalNavigation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    AdLog.throwOnFailure(obj);
    // The state is set before onNavigate runs, so code reached from the action already sees
    // GoalSessionNotStarted.
    this.viewModel.getGoalState().setValue(GoalScreenState.GoalSessionNotStarted.INSTANCE);
    this.onNavigate.invoke();
    return Unit.INSTANCE;
  }
}
