package helpers

import plans.LifetimePlanInfo
import plans.MonthlyPlanInfo
import plans.PlanInfo
import plans.TrialPlanInfo
import plans.YearlyPlanInfo

object ActivityUtil {

    /** The plan a stored PaymentInfo.paymentPlan number stands for; an unknown number is the trial. */
    @JvmStatic
    fun planFor(plan: Int): PlanInfo = when (plan) {
        MonthlyPlanInfo.plan -> MonthlyPlanInfo
        YearlyPlanInfo.plan -> YearlyPlanInfo
        LifetimePlanInfo.plan -> LifetimePlanInfo
        else -> TrialPlanInfo
    }
}
