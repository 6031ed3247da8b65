package helpers

import com.valdaza.features.domain.model.intermediate.MyDate
import plans.LifetimePlanInfo
import plans.MonthlyPlanInfo
import plans.PlanInfo
import plans.TrialPlanInfo
import plans.YearlyPlanInfo
import java.time.LocalDate

object ActivityUtil {

    /** The plan a stored PaymentInfo.paymentPlan number stands for; any other number is the trial. */
    @JvmStatic
    fun planFor(plan: Int): PlanInfo = when (plan) {
        MonthlyPlanInfo.plan -> MonthlyPlanInfo
        YearlyPlanInfo.plan -> YearlyPlanInfo
        LifetimePlanInfo.plan -> LifetimePlanInfo
        else -> TrialPlanInfo
    }

    /** Today's date (month 1 to 12). */
    @JvmStatic
    fun today(): MyDate = LocalDate.now().let { MyDate(it.dayOfMonth, it.monthValue, it.year) }
}
