package app.coroutines2

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.valdaza.ui.feature.viewmodels.PremiumPlansViewModel

/** The store has no product with the selected plan's id: reported as an unavailable item. */
internal fun premiumFallbackCoroutine(viewModel: PremiumPlansViewModel) =
    PremiumPlansViewModel.reportBillingError(viewModel, BillingResult(BillingClient.BillingResponseCode.ITEM_UNAVAILABLE))
