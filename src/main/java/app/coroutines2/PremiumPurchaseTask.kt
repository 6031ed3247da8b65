/*
 * Consumes a purchase through the Billing library's consumePurchase extension. When the result is
 * not OK, it posts a user-facing Failure, wrapped in ObserverWrapper, to viewModel2.errorState and
 * stops. On success it saves a PaymentInfo with today's date, the current time and the selected
 * plan. Only if that save succeeds does it set ThemeSettings.darkModeEnabled, run
 * PremiumStatusAltLambda on Main and call restorePurchases.
 */
package app.coroutines2

import app.payment.ObserverWrapper
import app.main.AppLogger
import app.main.Failure
import app.main.ThemeSettings
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.consumePurchase
import com.valdaza.features.domain.utils.PaymentInfo
import com.valdaza.ui.feature.viewmodels.PremiumPlansViewModel
import helpers.ActivityUtil
import kotlinx.coroutines.Dispatchers

suspend fun BillingClient.premiumPurchaseTask(productDetails: ConsumeParams, viewModel2: PremiumPlansViewModel) {
    val responseCode = consumePurchase(productDetails).billingResult

    // Most non-OK codes get their own message. ITEM_NOT_OWNED, ITEM_ALREADY_OWNED, ERROR and any
    // unlisted code all share the generic unknown-error message.
    if (responseCode.responseCode != BillingClient.BillingResponseCode.OK) {
        when (responseCode.responseCode) {
            BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED -> {
                // postValue is used because this suspend function may run off the main thread, and
                // LiveData delivers the posted value on Main.
                viewModel2.errorState.postValue(ObserverWrapper(Failure("It appears that billing isn't supported. Try to update Google Play Store app. Any amount deducted will be refunded.")))
            }
            BillingClient.BillingResponseCode.SERVICE_DISCONNECTED -> {
                viewModel2.errorState.postValue(ObserverWrapper(Failure("Google Play Billing service is disconnected. Any amount deducted will be refunded. Try again later.")))
            }
            BillingClient.BillingResponseCode.NETWORK_ERROR -> {
                viewModel2.errorState.postValue(ObserverWrapper(Failure("Network error has occurred. Any amount deducted will be refunded. Try again later.")))
            }
            BillingClient.BillingResponseCode.USER_CANCELED -> {
                viewModel2.errorState.postValue(ObserverWrapper(Failure("Payment is manually cancelled by you. Any amount deducted will be refunded.")))
            }
            BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE -> {
                viewModel2.errorState.postValue(ObserverWrapper(Failure("Google Play Billing service is unavailable. Any amount deducted will be refunded. Try again later.")))
            }
            BillingClient.BillingResponseCode.BILLING_UNAVAILABLE -> {
                viewModel2.errorState.postValue(ObserverWrapper(Failure("Billing is unavailable. Make sure you've installed a Google Play. Any amount deducted will be refunded.")))
            }
            BillingClient.BillingResponseCode.ITEM_UNAVAILABLE -> {
                viewModel2.errorState.postValue(ObserverWrapper(Failure("Requested item is unavailable right now. Any amount deducted will be refunded. Try again later.")))
            }
            BillingClient.BillingResponseCode.DEVELOPER_ERROR -> {
                viewModel2.errorState.postValue(ObserverWrapper(Failure("Unable to proceed as error is on developer side. No action needed by your side. Any amount deducted will be refunded.")))
            }
            BillingClient.BillingResponseCode.ITEM_NOT_OWNED, BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED,
            BillingClient.BillingResponseCode.ERROR -> {
                viewModel2.errorState.postValue(ObserverWrapper(Failure("Unknown error has occurred. Any amount deducted will be refunded. Try again later.")))
            }
            else -> {
                viewModel2.errorState.postValue(ObserverWrapper(Failure("Unknown error has occurred. Any amount deducted will be refunded. Try again later.")))
            }
        }
        // Returning here keeps a failed consume from saving PaymentInfo or unlocking anything.
        return
    }

    // With no plans state or a null plan, the stored plan index falls back to 10.
    val idx = viewModel2.plansStateView.value?.plan ?: 10
    val achResult = viewModel2.appSharedPrefUseCases.paymentInfoSetter.save(
        PaymentInfo(ActivityUtil.today(), System.currentTimeMillis(), idx)
    )

    val error = achResult.exceptionOrNull()
    // A failed save ends the flow silently, so no premium state is applied or restored.
    if (error != null) {
        return
    }

    // This is set only after the payment record has been saved.
    ThemeSettings.darkModeEnabled = true

    // PremiumStatusAltLambda finishes on Main before restorePurchases is called.
    AppLogger.withContext(Dispatchers.Main, PremiumStatusAltLambda(viewModel2, null))
    viewModel2.restorePurchases()
}
