package app.coroutines2;

import android.app.Activity;

import androidx.lifecycle.ViewModelKt;
import app.main.AppLogger;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.valdaza.ui.feature.viewmodels.PremiumPlansViewModel;

/**
 * Routes a billing result for the premium plans screen to either the launch coroutine or the error
 * report.
 */
public final class BillingResultHandler implements BillingClientStateListener {

  public final Activity activity;
  public final PremiumPlansViewModel viewModel;

  public BillingResultHandler(PremiumPlansViewModel viewModel, Activity activity) {
    this.viewModel = viewModel;
    this.activity = activity;
  }

  @Override
  public final void onBillingSetupFinished(BillingResult billingResult) {
    // Response code zero starts PremiumPlansLaunchCoroutine in the view model scope with the
    // activity. Any other value goes to reportBillingError with the whole result.
    if (billingResult.getResponseCode() == 0) {
      AppLogger.launch(ViewModelKt.getViewModelScope(this.viewModel), null, new PremiumPlansLaunchCoroutine(this.viewModel, this.activity, null), 3);
    } else {
      PremiumPlansViewModel.reportBillingError(this.viewModel, billingResult);
    }
  }

  /** A lost connection to the billing service is reported as disconnected. */
  @Override
  public final void onBillingServiceDisconnected() {
    AppLogger.launch(ViewModelKt.getViewModelScope(this.viewModel), null, new BillingDisconnectedError(this.viewModel, null), 3);
  }
}
