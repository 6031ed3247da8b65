package app.widgets

import android.content.Context
import android.view.View
import app.main.ThemeSettings
import app.util.ActivityUtil
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView
import helpers.ActivityUtil as Plans
import plans.PlanInfo

/** UI helpers of the goal, plans and stats screens. */
object UiUtils {

    /**
     * util.styleButton in the form GoalScreenHandler calls it: [mask] is the default-argument mask
     * of the call (icon, strokeWidth and cornerRadius take their defaults when their bit is set).
     */
    fun styleButton(
        card: MaterialCardView,
        text: String,
        icon: Int?,
        backgroundColor: Int,
        textColor: Int,
        strokeWidth: Float,
        textSize: Float,
        cornerRadius: Float,
        mask: Int
    ) {
        util.styleButton(card, text, backgroundColor, textColor, if (mask and 128 != 0) 0f else cornerRadius)
        (card.getChildAt(0) as MaterialTextView).textSize = textSize
    }

    /** The plan a stored PaymentInfo's plan number stands for. */
    fun findPlan(plan: Int): PlanInfo = Plans.planFor(plan)

    /** A stats group: [title] then its min, max, average and total rows, each handed to [add]. */
    fun addStatGroup(context: Context, title: String, min: String, max: String, average: String, total: String, add: (View) -> Unit) {
        val header = MaterialTextView(context)
        header.text = title
        header.textSize = 18f
        header.setTextColor(context.getColor(ThemeSettings.currentTheme.primary))
        val padding = (8 * context.resources.displayMetrics.density).toInt()
        header.setPadding(padding, padding * 2, padding, padding)
        add(header)
        ActivityUtil.addStatRow(context, "Min", min, add)
        ActivityUtil.addStatRow(context, "Max", max, add)
        ActivityUtil.addStatRow(context, "Average", average, add)
        ActivityUtil.addStatRow(context, "Total", total, add)
    }
}
