/*
 * Posts a fixed Failure message, wrapped in an ObserverWrapper, to the premium plans view model's
 * errorState. invoke clones this body through create with the same view model and runs
 * invokeSuspend once. The body makes no suspending calls, so the value is set in a single step.
 */
package app.coroutines2;

import app.main.AdLog;
import app.main.Failure;
import com.valdaza.ui.feature.viewmodels.PremiumPlansViewModel;
import app.payment.ObserverWrapper;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class BillingDisconnectedError extends SuspendLambda implements Function2<Object, Object, Object> {

  public final PremiumPlansViewModel viewModel;

  public BillingDisconnectedError(PremiumPlansViewModel premiumPlansViewModel, Continuation continuation) {
    super(2, continuation);
    this.viewModel = premiumPlansViewModel;
  }

  @Override
  public final Continuation create(Object obj, Continuation completion) {
    return new BillingDisconnectedError(this.viewModel, completion);
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    return ((BillingDisconnectedError) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    AdLog.throwOnFailure(obj);
    // A new wrapper and Failure are built on every run rather than reused, so a repeated
    // disconnect sets a new object each time.
    this.viewModel.errorState.setValue(new ObserverWrapper(new Failure("Google Play Billing service is disconnected. Any amount deducted will be refunded. Try again later.")));
    return Unit.INSTANCE;
  }
}
