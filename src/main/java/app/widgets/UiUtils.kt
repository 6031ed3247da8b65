package app.widgets

import android.content.Context
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import app.main.ThemeSettings
import app.util.ActivityUtil
import com.google.android.material.textview.MaterialTextView

object UiUtils {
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
