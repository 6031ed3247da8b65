package app.util

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import app.main.AdLog
import app.main.ThemeSettings
import com.fourshape.numbermatch.R
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView
import util.styleButton

/** The goal dialog and the stats rows. */
object ActivityUtil {

    /**
     * The dialog of a tapped session while a goal game is saved ([nextGoalName] names it): resume
     * it ([onStart]), start a new one ([onPositive]) or close ([bindClose] is handed the close
     * button). The view goes to [attach].
     */
    fun showGoalDialog(
        context: Context,
        attach: (Any?) -> Unit,
        onPositive: () -> Unit,
        onStart: () -> Any?,
        nextGoalName: String?,
        bindClose: (Any?) -> Unit
    ) {
        val view = goalDialog(context, if (nextGoalName == null) "You have a goal game in progress."
            else "You have a goal game in progress: $nextGoalName.")
        val theme = ThemeSettings.currentTheme
        val resume = view.findViewById<MaterialCardView>(R.id.goal_dialog_start_btn)
        styleButton(resume, "CONTINUE", theme.primary, theme.onPrimary, 8f)
        AdLog.setOnClick(resume) { onStart() }
        val newGame = view.findViewById<MaterialCardView>(R.id.goal_dialog_second_btn)
        newGame.visibility = View.VISIBLE
        styleButton(newGame, "NEW GAME", theme.secondaryContainer, theme.onSecondaryContainer, 8f)
        AdLog.setOnClick(newGame, onPositive)
        bindClose(view.findViewById(R.id.goal_dialog_close_btn))
        attach(view)
    }

    /** goal_start_dialog with [message] and a styled close button, in the current theme. */
    fun goalDialog(context: Context, message: String): View {
        val view = LayoutInflater.from(context).inflate(R.layout.goal_start_dialog, null, false)
        val theme = ThemeSettings.currentTheme
        view.findViewById<MaterialCardView>(R.id.goal_dialog_cv).setCardBackgroundColor(context.getColor(theme.primaryContainer))
        val messageView = view.findViewById<MaterialTextView>(R.id.goal_dialog_message_tv)
        messageView.text = message
        messageView.setTextColor(context.getColor(theme.onPrimaryContainer))
        styleButton(view.findViewById(R.id.goal_dialog_close_btn), "CLOSE", theme.surfaceVariant, theme.onSurfaceVariant, 8f)
        return view
    }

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
