package app.widgets

import android.content.Context
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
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

    /** A titled group of four stats rows (Min, Max, Average, Total), handed to [add]. */
    @JvmStatic
    fun addStatGroup(context: Context, title: String, min: String, max: String, average: String, total: String, add: (View) -> Unit) {
        val group = LinearLayoutCompat(context).apply { orientation = LinearLayoutCompat.VERTICAL }
        group.addView(MaterialTextView(context).apply {
            text = title
            setTextColor(context.getColor(ThemeSettings.currentTheme.onBackground))
        })
        listOf("Min" to min, "Max" to max, "Average" to average, "Total" to total).forEach { (label, value) ->
            ActivityUtil.addStatRow(context, label, value) { group.addView(it) }
        }
        add(group)
    }
}
