/*
 * Starts two loading jobs for the goal screen in the scope it was invoked with. create records
 * that scope. invokeSuspend then launches GoalSessionLoadJob, which gets the completion action and
 * sessionDataFlow, and after it GoalScreenLoadCoroutine, which gets only the view model.
 * invokeSuspend returns without waiting for either job.
 */
package app.coroutines2;

import app.main.AdLog;
import com.valdaza.ui.feature.viewmodels.GoalScreenViewModel;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function1;

public final class GoalScreenCollector extends SuspendLambda implements Function2<Object, Object, Object> {

  /**
   * Held as Object and cast back to CoroutineScope in invokeSuspend; only create sets it.
   */
  public Object scope;
  public final Function1 sessionDataFlow;
  public final Function0 onComplete;
  public final GoalScreenViewModel viewModel;

  /**
   * The parameters run (view model, continuation, action, function), an order unlike the fields,
   * so create passes onComplete before sessionDataFlow to match it.
   */
  public GoalScreenCollector(GoalScreenViewModel goalScreenViewModel, Continuation continuation, Function0 action, Function1 sessionDataFlow) {
    super(2, continuation);
    this.viewModel = goalScreenViewModel;
    this.sessionDataFlow = sessionDataFlow;
    this.onComplete = action;
  }

  @Override
  public final Continuation create(Object obj, Continuation continuation) {
    Function1 sessionDataFlow = this.sessionDataFlow;
    Function0 onComplete = this.onComplete;
    GoalScreenCollector goalScreenCollector = new GoalScreenCollector(this.viewModel, continuation, onComplete, sessionDataFlow);
    goalScreenCollector.scope = obj;
    return goalScreenCollector;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    return ((GoalScreenCollector) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    AdLog.throwOnFailure(obj);
    CoroutineScope coroutineScope = (CoroutineScope) this.scope;
    AdLog.launch(coroutineScope, null, new GoalSessionLoadJob(this.viewModel, null, this.onComplete, this.sessionDataFlow));
    AdLog.launch(coroutineScope, null, new GoalScreenLoadCoroutine(this.viewModel, null));
    return Unit.INSTANCE;
  }
}
