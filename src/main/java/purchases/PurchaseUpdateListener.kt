package purchases

import androidx.lifecycle.viewModelScope
import app.coroutines2.purchaseProcessor
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.valdaza.ui.feature.viewmodels.PremiumPlansViewModel
import kotlinx.coroutines.launch

/**
 * The purchases listener of the premium plans billing client: a bought plan goes to
 * purchaseProcessor (verify, consume, store); any other answer is reported as a billing error.
 */
class PurchaseUpdateListener(private val viewModel: PremiumPlansViewModel) : PurchasesUpdatedListener {

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && !purchases.isNullOrEmpty()) {
            viewModel.viewModelScope.launch { purchaseProcessor(viewModel, purchases) }
        } else {
            PremiumPlansViewModel.reportBillingError(viewModel, billingResult)
        }
    }
}
