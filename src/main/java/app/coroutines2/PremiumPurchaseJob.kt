package app.coroutines2

import app.main.AppLogger
import com.valdaza.features.domain.utils.PaymentInfo
import com.valdaza.ui.feature.viewmodels.PremiumPlansViewModel
import helpers.ActivityUtil
import kotlinx.coroutines.Dispatchers

// Marks premium, saves the payment and, when that succeeds, updates the UI and finishes the purchase.
suspend fun premiumPurchaseJob(model: PremiumPlansViewModel) {
    model.appSharedPrefUseCases.proTrialStateSetter.dispatchWithFlag(true)
    val paymentInfo = PaymentInfo(
        ActivityUtil.today(),
        System.currentTimeMillis(),
        5
    )
    val paymentResult = model.appSharedPrefUseCases.paymentInfoSetter.save(paymentInfo)
    val success = paymentResult.isSuccess
    if (success) {
        AppLogger.withContext(Dispatchers.Main, PremiumObserveLambda(model, null))
        model.finishPurchase()
    }
}
