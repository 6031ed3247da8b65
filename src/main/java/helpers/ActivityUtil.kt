/*
 * Helpers for the plan and dialog screens. They map a stored plan number to its PlanInfo object,
 * give today's date as MyDate, build the content of a button card, and colour winner-card parts
 * from the current theme. Each colour argument is a colour resource id resolved with the context's
 * getColor. The theme is read at call time, so a changed theme applies on the next call.
 */
package helpers

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import app.main.ThemeSettings
import com.google.android.material.card.MaterialCardView
import com.google.android.material.divider.MaterialDivider
import com.google.android.material.textview.MaterialTextView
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
        // Each branch compares against a plan object's own plan number, and the first match wins.
        MonthlyPlanInfo.plan -> MonthlyPlanInfo
        YearlyPlanInfo.plan -> YearlyPlanInfo
        LifetimePlanInfo.plan -> LifetimePlanInfo
        else -> TrialPlanInfo
    }

    /** Today's date (month 1 to 12). */
    @JvmStatic
    fun today(): MyDate = LocalDate.now().let { MyDate(it.dayOfMonth, it.monthValue, it.year) }

    /**
     * Fills an empty dialog button card: [title] and, below it, [subtitle], in [secondaryColor] on
     * [primaryColor] (colour resources); the margins (dp) replace the card's where given.
     */
    @JvmStatic
    fun bindButton(
        card: MaterialCardView,
        title: String,
        subtitle: String? = null,
        primaryColor: Int = ThemeSettings.currentTheme.primary,
        secondaryColor: Int = ThemeSettings.currentTheme.onPrimary,
        marginTop: Float? = null,
        marginStart: Float? = null,
        marginEnd: Float? = null
    ) {
        val context = card.context
        // dp values become pixels through this factor: at density 2.75, 12 dp of padding is 33 px.
        val density = context.resources.displayMetrics.density
        card.setCardBackgroundColor(context.getColor(primaryColor))
        val content = LinearLayout(context)
        content.orientation = LinearLayout.VERTICAL
        content.gravity = Gravity.CENTER
        // toInt truncates, so fractional pixels are dropped.
        val padding = (12 * density).toInt()
        content.setPadding(padding, padding, padding, padding)
        // listOfNotNull drops a null subtitle, so index 0 is always the title at 16 sp and index 1
        // the subtitle at 12 sp.
        listOfNotNull(title, subtitle).forEachIndexed { index, text ->
            val textView = MaterialTextView(context)
            textView.text = text
            textView.gravity = Gravity.CENTER
            textView.textSize = if (index == 0) 16f else 12f
            textView.setTextColor(context.getColor(secondaryColor))
            content.addView(textView)
        }
        // Clearing first means a second call replaces the content instead of stacking another
        // column of texts.
        card.removeAllViews()
        card.addView(content)
        (card.layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
            marginTop?.let { params.topMargin = (it * density).toInt() }
            // A null margin keeps the card's current value; for example, marginStart 8f at density
            // 3 becomes 24 px. Margins apply only when the card's layout params are
            // MarginLayoutParams.
            marginStart?.let { params.marginStart = (it * density).toInt() }
            marginEnd?.let { params.marginEnd = (it * density).toInt() }
            // Setting layoutParams again requests a layout, so the changed margins take effect.
            card.layoutParams = params
        }
    }

    /** The winner card's dividers, in the theme's outline colour. */
    @JvmStatic
    fun styleDivider(context: Context, divider: MaterialDivider) {
        // Like the other styling helpers, this resolves the colour through the given context, not
        // the view's own.
        divider.dividerColor = context.getColor(ThemeSettings.currentTheme.outline)
    }

    /** The winner card's row index chips. */
    @JvmStatic
    fun styleIndexCard(context: Context, card: MaterialCardView, text: MaterialTextView) {
        card.setCardBackgroundColor(context.getColor(ThemeSettings.currentTheme.primaryContainer))
        text.setTextColor(context.getColor(ThemeSettings.currentTheme.onPrimaryContainer))
    }

    /** The winner card's row name and value. */
    @JvmStatic
    fun styleHeaderValue(context: Context, header: MaterialTextView, value: MaterialTextView) {
        header.setTextColor(context.getColor(ThemeSettings.currentTheme.onSurfaceVariant))
        value.setTextColor(context.getColor(ThemeSettings.currentTheme.onSurface))
    }
}
