package app.coroutines2

import app.plans.MonthlyPlanInfo
import app.plans.PlanInfo
import app.main.ThemeSettings
import com.valdaza.ui.feature.viewmodels.PremiumPlansViewModel

private const val MS_PER_DAY = 86_400_000L

suspend fun PremiumPlansViewModel.premiumStatusJob() {
    val billingUseCase = appSharedPrefUseCases.premiumChecker
    // The busy flag is shown when premium is absent or the check fails.
    billingUseCase.isPremium()
        .onSuccess { status -> isBusyState.postValue(!status) }
        .onFailure { isBusyState.postValue(true) }

    val loadResult = appSharedPrefUseCases.planLoader.loadPlan()
    if (loadResult.isSuccess) {
        val paymentInfo = loadResult.getOrNull()!!
        val currentDay = System.currentTimeMillis() / MS_PER_DAY
        val storedDay = paymentInfo.time / MS_PER_DAY
        val planInfo = c9.w_2.A(paymentInfo.paymentPlan)
        // Both times are whole days, so a 30-day plan stored 3 days ago leaves 27.
        planDaysLeft = planInfo.durationDays - (currentDay - storedDay).toInt()
        if (planDaysLeft > 0) {
            ThemeSettings.adsMuted = true
            planLiveData.postValue(paymentInfo)
            if (planInfo is MonthlyPlanInfo || planInfo is PlanInfo) {
                isBusyState.postValue(false)
            }
        } else {
            // Only an expired plan posts null; a failed load leaves the plan data unchanged.
            planLiveData.postValue(null)
        }
    }
}
