/*
 * Applies premium plan state to the two plan cards of a payment screen each time it is invoked
 * with an observed value. Which constructor is used fixes the mode. Mode 0 takes a PaymentInfo or
 * null. A PaymentInfo turns the yearly card into the active-plan card and fills its text views
 * from the plan, purchase date and days left. Null shows the monthly card as the no-plan card.
 * Mode 1 takes a PlanInfo and moves the selected styling between the cards. Colours are resolved
 * through activity from ThemeSettings.palette, views are found on hostActivity, and invoke always
 * returns Unit.
 */
package app.pelrevel

import android.content.res.ColorStateList
import android.view.View
import app.main.ThemeSettings
import plans.MonthlyPlanInfo
import plans.PlanInfo
import plans.title
import plans.validityDays
import app.ui.toPremiumPlan
import app.utils.toDisplayDate
import com.fourshape.numbermatch.R
import com.google.android.material.card.MaterialCardView
import com.google.android.material.divider.MaterialDivider
import com.google.android.material.textview.MaterialTextView
import com.valdaza.PaymentActivity
import com.valdaza.features.domain.utils.PaymentInfo
import kotlin.jvm.internal.Lambda

// Mode 0 binds the active plan info (or the "no plan" card), mode 1 highlights the selected plan card.
class PlanCardBinder private constructor(

    private val mode: Int,
    private val monthlyCard: MaterialCardView,
    private val yearlyCard: MaterialCardView,
    private val activity: PaymentActivity,
    private val hostActivity: PaymentActivity

) : Lambda<Any>(1), Function1<Any?, Any> {

    /**
     * Passing the cards first gives mode 0.
     */
    constructor(
        monthlyCard: MaterialCardView,
        yearlyCard: MaterialCardView,
        activity: PaymentActivity,
        hostActivity: PaymentActivity
    ) : this(0, monthlyCard, yearlyCard, activity, hostActivity)

    /**
     * Passing the activities first gives mode 1; both constructors store the same five values.
     */
    constructor(
        activity: PaymentActivity,
        hostActivity: PaymentActivity,
        monthlyCard: MaterialCardView,
        yearlyCard: MaterialCardView
    ) : this(1, monthlyCard, yearlyCard, activity, hostActivity)


    override fun invoke(p1: Any?): Any {
        when (mode) {
            0 -> {
                // The nullable cast lets null through to the no-plan branch; any other
                // non-PaymentInfo value makes the cast throw.
                val paymentInfo = p1 as PaymentInfo?

                paymentInfo?.let { paymentInfo ->

                    with(monthlyCard) {

                        // Each visibility is set only when it differs. The result is that the
                        // monthly card is gone and the yearly card is visible.
                        if (this.visibility == View.VISIBLE) {
                            this.visibility = View.GONE
                        }
                    }
                    with(yearlyCard) {

                        if (this.visibility != View.VISIBLE) {
                            this.visibility = View.VISIBLE
                        }

                        // Apply active card styling
                        this.setCardBackgroundColor(
                            activity.getColor(ThemeSettings.palette.activeCardBackground)
                        )

                        this.strokeColor = activity.getColor(
                            ThemeSettings.palette.outline
                        )
                    }

                    // These ids must exist in hostActivity's layout, because the views are used
                    // without null checks. They are looked up again on every invocation.
                    val activePlanTitleTv =
                        hostActivity.findViewById<MaterialTextView>(R.id.active_plan_title_tv)

                    val activePlanValidTv =
                        hostActivity.findViewById<MaterialTextView>(R.id.active_plan_validity_tv)

                    val activePlanPurchaseDate =
                        hostActivity.findViewById<MaterialTextView>(R.id.active_plan_purchase_date_tv)

                    val divider =
                        hostActivity.findViewById<MaterialDivider>(R.id.mtrl_divider_plan)

                    val endTv =
                        hostActivity.findViewById<MaterialTextView>(R.id.plan_ends_tv)

                    activePlanTitleTv.setTextColor(
                        activity.getColor(ThemeSettings.palette.primaryText)
                    )

                    activePlanTitleTv.compoundDrawableTintList = ColorStateList.valueOf(
                        activity.getColor(ThemeSettings.palette.accent)
                    )

                    activePlanValidTv.setTextColor(
                        activity.getColor(ThemeSettings.palette.secondaryText)
                    )
                    activePlanPurchaseDate.setTextColor(
                        activity.getColor(ThemeSettings.palette.secondaryText)
                    )

                    divider.dividerColor = activity.getColor(
                        ThemeSettings.palette.outline
                    )

                    endTv.setTextColor(
                        activity.getColor(ThemeSettings.palette.accent)
                    )

                    endTv.compoundDrawableTintList = ColorStateList.valueOf(
                        activity.getColor(ThemeSettings.palette.primaryText)
                    )

                    // Both title and validityDays come from the converted premium plan, not from
                    // PaymentInfo directly.
                    val planInfo = paymentInfo.paymentPlan.toPremiumPlan()

                    // Active plan card info
                    activePlanTitleTv.text =
                        "Active Plan: " + planInfo.title

                    activePlanPurchaseDate.text =
                        "Purchased on " + paymentInfo.date.toDisplayDate()

                    // The day count is read from the view model, not computed from the purchase
                    // date; planDaysLeft 12 gives "Ends in 12 days".
                    endTv.text =
                        "Ends in " + hostActivity.premiumViewModel.planDaysLeft + " days"

                    // A validityDays of 30 gives "30 days validity".
                    activePlanValidTv.text =
                        "${planInfo.validityDays} days validity"


                } ?: run {

                    // Here the yearly card is hidden and the monthly card is shown with inactive
                    // colours, and the no-plan text is recoloured.
                    with(yearlyCard) {

                        if (this.visibility == View.VISIBLE) {
                            this.visibility = View.GONE
                        }
                    }
                    with(monthlyCard) {

                        if (this.visibility != View.VISIBLE) {
                            this.visibility = View.VISIBLE
                        }

                        this.setCardBackgroundColor(
                            activity.getColor(ThemeSettings.palette.inactiveCardBackground)
                        )
                        hostActivity.findViewById<MaterialTextView>(R.id.no_plan_active_tv)
                            .setTextColor(activity.getColor(ThemeSettings.palette.inactiveText))
                    }
                }
            }

            else -> {
                // Every mode except 0 lands here. A null plan leaves both cards unchanged.
                val plan = p1 as PlanInfo?

                if (plan != null) {
                    // Every plan that is not a MonthlyPlanInfo highlights the yearly card.
                    if (plan is MonthlyPlanInfo) {
                        // The pair is always one select and one deselect, so exactly one card ends
                        // up selected.
                        activity.selectPlanCard(hostActivity, monthlyCard)
                        activity.deselectPlanCard(hostActivity, yearlyCard)
                    } else {
                        activity.selectPlanCard(hostActivity, yearlyCard)
                        activity.deselectPlanCard(hostActivity, monthlyCard)
                    }
                }
            }
        }

        // Unit is returned in every mode to satisfy the Function1<Any?, Any> signature.
        return Unit
    }
}
