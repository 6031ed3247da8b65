package app.coroutines2;

import android.app.Activity;

import app.main.AdLog;
import com.valdaza.ui.feature.viewmodels.PremiumPlansViewModel;
import helpers.ActivityUtil;
import q2.f_2;

/**
 * Routes a billing result for the premium plans screen to either the launch coroutine or the error
 * report.
 */
public final class BillingResultHandler {

  public final Activity activity;
  public final PremiumPlansViewModel viewModel;

  public BillingResultHandler(PremiumPlansViewModel viewModel, Activity activity) {
    this.viewModel = viewModel;
    this.activity = activity;
  }

  public final void onBillingResult(f_2 billingResult) {
    // Zero in a starts PremiumPlansLaunchCoroutine in the view model scope with the activity. Any
    // other value goes to reportBillingError with the whole result.
    if (billingResult.a == 0) {
      AdLog.launchDefault(ActivityUtil.viewModelScope(this.viewModel), null, new PremiumPlansLaunchCoroutine(this.viewModel, this.activity, null), 3);
    } else {
      PremiumPlansViewModel.reportBillingError(this.viewModel, billingResult);
    }
  }
}
