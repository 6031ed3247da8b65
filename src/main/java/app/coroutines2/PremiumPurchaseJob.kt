package app.coroutines2

import app.util.ActivityUtil
import com.valdaza.features.domain.utils.PaymentInfo
import com.valdaza.ui.feature.viewmodels.PremiumPlansViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Marks premium, saves the payment and, when that succeeds, updates the UI and finishes the purchase.
suspend fun premiumPurchaseJob(model: PremiumPlansViewModel) {
    model.useCases.premiumRepository.setPremium(true)
    val paymentInfo = PaymentInfo(
        ActivityUtil.newPaymentId(),
        System.currentTimeMillis(),
        5
    )
    val paymentResult = model.useCases.paymentRepository.savePayment(paymentInfo)
    val success = paymentResult.isSuccess
    if (success) {
        withContext(Dispatchers.Main) {
            premiumPurchaseResume(model)
        }
        model.finishPurchase()
    }
}
