package plans

/**
 * A premium plan: [planId] is its product id, [plan] the number stored in PaymentInfo.paymentPlan
 * and [durationDays] how many days a payment keeps it active.
 */
sealed class PlanInfo(@JvmField val planId: String, @JvmField val plan: Int, @JvmField val durationDays: Int)

object MonthlyPlanInfo : PlanInfo("monthly_plan", 10, 30)

object YearlyPlanInfo : PlanInfo("yearly_plan", 11, 365)

object LifetimePlanInfo : PlanInfo("lifetime_plan", 12, 36500)

/** The free one-day trial ("1-DAY TRIAL (FREE)"): ads-free days, but not a paid plan. */
object TrialPlanInfo : PlanInfo("pro_trial", 5, 1)
