/*
 * Verifies only the first purchase in the list, using the view model's billing client. The list
 * must be non-empty and the client must already be set.
 */
package app.coroutines2

import com.android.billingclient.api.Purchase
import com.valdaza.ui.feature.viewmodels.PremiumPlansViewModel

internal suspend fun purchaseProcessor(
    premiumViewModel: PremiumPlansViewModel,
    onPurchaseListener: List<Purchase>
) {
    val purchase = onPurchaseListener[0]
    val googlePlayBillingClient = premiumViewModel.billingClient!!
    PremiumPlansViewModel.verifyPurchase(premiumViewModel, purchase, googlePlayBillingClient)
}
