package app.achievements

import android.content.Context
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import app.main.ThemeSettings
import com.google.android.material.textview.MaterialTextView

/**
 * The achievements of a level as one column of rows (GoalScreenHandler kind 2): pairs cleared
 * (vertically, horizontally, diagonally, last-first), the same with distance, row clears and
 * firsts, each section under its title. bind fills a row with its label and whether it is won.
 */
class ActivityAchievementsBuilder(private val context: Context) {

    val root: View = LinearLayoutCompat(context).apply { orientation = LinearLayoutCompat.VERTICAL }

    private fun section(title: String) {
        (root as LinearLayoutCompat).addView(row().apply {
            text = title
            setTextColor(context.getColor(ThemeSettings.currentTheme.primary))
            textSize = 18f
        })
    }

    private fun row(): MaterialTextView {
        val view = MaterialTextView(context)
        val padding = (8 * context.resources.displayMetrics.density).toInt()
        view.setPadding(padding, padding, padding, padding)
        return view
    }

    private fun entry(): MaterialTextView = row().also { (root as LinearLayoutCompat).addView(it) }

    val verticalView: MaterialTextView
    val horizontalView: MaterialTextView
    val diagonalView: MaterialTextView
    val lastFirstView: MaterialTextView
    val verticalWithDistanceView: MaterialTextView
    val horizontalWithDistanceView: MaterialTextView
    val diagonalWithDistanceView: MaterialTextView
    val lastFirstWithDistanceView: MaterialTextView
    val singleRowClearView: MaterialTextView
    val multipleRowClearView: MaterialTextView
    val stepClearView: MaterialTextView
    val sessionClearView: MaterialTextView

    init {
        section("Pairs")
        verticalView = entry(); horizontalView = entry(); diagonalView = entry(); lastFirstView = entry()
        section("Pairs with distance")
        verticalWithDistanceView = entry(); horizontalWithDistanceView = entry()
        diagonalWithDistanceView = entry(); lastFirstWithDistanceView = entry()
        section("Row clear")
        singleRowClearView = entry(); multipleRowClearView = entry()
        section("Firsts")
        stepClearView = entry(); sessionClearView = entry()
    }

    /** Shows [label] and a mark for won (true) or not yet won. */
    fun bind(view: MaterialTextView, label: String, value: Boolean) {
        view.text = "$label: ${if (value) "won" else "not yet"}"
        view.setTextColor(context.getColor(
            if (value) ThemeSettings.currentTheme.onBackground else ThemeSettings.currentTheme.onSurfaceVariant
        ))
    }
}
