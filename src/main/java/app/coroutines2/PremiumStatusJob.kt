/*
 * Reads the stored trial flag and payment record to set the busy state and how many plan days
 * remain. While days remain it mutes ads and posts the payment, otherwise it posts null.
 */
package app.coroutines2

import plans.MonthlyPlanInfo
import plans.PlanInfo
import app.main.ThemeSettings
import com.valdaza.features.domain.utils.PaymentInfo
import com.valdaza.ui.feature.viewmodels.PremiumPlansViewModel
import helpers.ActivityUtil

private const val MS_PER_DAY = 86_400_000L

suspend fun PremiumPlansViewModel.premiumStatusJob() {
    val billingUseCase = appSharedPrefUseCases.proTrialStateGetter
    billingUseCase.dispatch()
        .onSuccess { status -> isBusyState.postValue(!(status as Boolean)) }
        .onFailure { isBusyState.postValue(true) }

    val loadResult = appSharedPrefUseCases.paymentInfoGetter.dispatch()
    if (loadResult.isSuccess) {
        val paymentInfo = loadResult.getOrNull() as PaymentInfo
        // Both times become whole day numbers, so a 30-day plan stored on day 100 and read on day
        // 103 leaves 27.
        val currentDay = System.currentTimeMillis() / MS_PER_DAY
        val storedDay = paymentInfo.time / MS_PER_DAY
        val planInfo = ActivityUtil.planFor(paymentInfo.paymentPlan)
        planDaysLeft = planInfo.durationDays - (currentDay - storedDay).toInt()
        if (planDaysLeft > 0) {
            ThemeSettings.adsMuted = true
            purchaseResultState.postValue(paymentInfo)
            if (planInfo is MonthlyPlanInfo || planInfo is PlanInfo) {
                isBusyState.postValue(false)
            }
        } else {
            purchaseResultState.postValue(null)
        }
    }
}
