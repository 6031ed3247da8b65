package plans

/**
 * A premium plan: [planId] is its product id in the store, [plan] the number PaymentInfo stores and
 * [durationDays] how long it lasts from the day it was bought.
 */
sealed class PlanInfo(@JvmField val planId: String, @JvmField val plan: Int, @JvmField val durationDays: Int)

object MonthlyPlanInfo : PlanInfo("plan_monthly", 10, 30)

object YearlyPlanInfo : PlanInfo("plan_yearly", 11, 365)

object LifetimePlanInfo : PlanInfo("plan_lifetime", 12, Int.MAX_VALUE)

/** The free one-day trial; it is granted, never bought. */
object TrialPlanInfo : PlanInfo("plan_trial", 5, 1)

/** The plan's name on the active-plan card. */
val PlanInfo.title: String
    get() = when (this) {
        MonthlyPlanInfo -> "Monthly"
        YearlyPlanInfo -> "Yearly"
        LifetimePlanInfo -> "Lifetime"
        TrialPlanInfo -> "1-Day Trial"
    }

/** The active-plan card's name of [PlanInfo.durationDays]. */
val PlanInfo.validityDays: Int
    get() = durationDays
