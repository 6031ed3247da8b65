package app.util

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import app.main.ThemeSettings
import com.fourshape.numbermatch.R
import com.google.android.material.textview.MaterialTextView

object ActivityUtil {
    /** One stats row, [label] and [value], handed to [add]. */
    @JvmStatic
    fun addStatRow(context: Context, label: String, value: String, add: (View) -> Unit) {
        val row = LayoutInflater.from(context).inflate(R.layout.layout_stat_row, null, false)
        val colors = ThemeSettings.currentTheme
        row.findViewById<MaterialTextView>(R.id.label_tv).apply {
            text = label
            setTextColor(context.getColor(colors.onBackground))
        }
        row.findViewById<MaterialTextView>(R.id.value_tv).apply {
            text = value
            setTextColor(context.getColor(colors.primary))
        }
        add(row)
    }
}
