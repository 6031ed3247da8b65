package app.ui

import helpers.ActivityUtil
import plans.PlanInfo

/** The plan a stored PaymentInfo.paymentPlan number stands for (ActivityUtil.planFor). */
fun Int.toPremiumPlan(): PlanInfo = ActivityUtil.planFor(this)
