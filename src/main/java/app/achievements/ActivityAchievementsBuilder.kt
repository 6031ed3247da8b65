package app.achievements

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import app.main.ThemeSettings
import com.fourshape.numbermatch.R
import com.google.android.material.textview.MaterialTextView

/**
 * The twelve achievement rows of a level in one vertical list ([root]): the four directions, the
 * same with distance, single and multiple row clears, first step and first session.
 */
class ActivityAchievementsBuilder(val context: Context) {
    val root = LinearLayoutCompat(context).apply { orientation = LinearLayoutCompat.VERTICAL }

    val verticalView = row()
    val horizontalView = row()
    val diagonalView = row()
    val lastFirstView = row()
    val verticalWithDistanceView = row()
    val horizontalWithDistanceView = row()
    val diagonalWithDistanceView = row()
    val lastFirstWithDistanceView = row()
    val singleRowClearView = row()
    val multipleRowClearView = row()
    val stepClearView = row()
    val sessionClearView = row()

    private fun row(): View = LayoutInflater.from(context).inflate(R.layout.layout_stat_row, root, false).also { root.addView(it) }

    /** Shows [label] and whether the achievement is unlocked ([value]). */
    fun bind(view: View, label: String, value: Boolean) {
        val colors = ThemeSettings.currentTheme
        view.findViewById<MaterialTextView>(R.id.label_tv).apply {
            text = label
            setTextColor(context.getColor(colors.onBackground))
        }
        view.findViewById<MaterialTextView>(R.id.value_tv).apply {
            text = if (value) "Unlocked" else "Locked"
            setTextColor(context.getColor(if (value) colors.primary else colors.onSurfaceVariant))
        }
    }
}
