package events

import plans.PlanInfo

/** What the premium plans screens (PaymentActivity, PremiumPlansFragment) send to their view model. */
sealed class PremiumPlansScreenEvent {

    /** The screen opened: the stored plan state is restored and plans can be picked. */
    object RequestPlanData : PremiumPlansScreenEvent()

    /** The free one-day trial button. */
    object StartTrial : PremiumPlansScreenEvent()

    /** A plan card was tapped. */
    class SelectPlan(val plan: PlanInfo) : PremiumPlansScreenEvent()

    /** A purchase result dialog was closed. */
    object ResultDismissed : PremiumPlansScreenEvent()
}
