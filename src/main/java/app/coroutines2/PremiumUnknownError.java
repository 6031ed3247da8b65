/*
 * Posts a generic unknown-error Failure, wrapped in a PaymentSucceeded value, to the premium plans
 * view model's errorState. invoke builds a fresh instance through create with the same view model
 * and runs it once.
 */
package app.coroutines2;

import app.main.AdLog;
import app.main.Failure;
import com.valdaza.ui.feature.viewmodels.PremiumPlansViewModel;
import app.payment.PaymentSucceeded;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class PremiumUnknownError extends SuspendLambda implements Function2<Object, Object, Object> {

  public final PremiumPlansViewModel viewModel;

  public PremiumUnknownError(PremiumPlansViewModel premiumPlansViewModel, Continuation continuation) {
    super(2, continuation);
    this.viewModel = premiumPlansViewModel;
  }

  @Override
  public final Continuation create(Object obj, Continuation completion) {
    return new PremiumUnknownError(this.viewModel, completion);
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    return ((PremiumUnknownError) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    AdLog.throwOnFailure(obj);
    // BillingDisconnectedError wraps its Failure in ObserverWrapper while this path uses
    // PaymentSucceeded, so errorState receives values of both wrapper types across these bodies.
    this.viewModel.errorState.setValue(new PaymentSucceeded(new Failure("Unknown error has occurred. Try again later.")));
    return Unit.INSTANCE;
  }
}
