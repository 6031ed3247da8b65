package app.dialogs

import android.content.Context
import app.main.AdLog
import app.main.ThemeSettings
import app.util.ActivityUtil
import com.fourshape.numbermatch.R
import com.google.android.material.card.MaterialCardView
import util.styleButton

/** The goal screen's start dialog. */
object ViewUtils {

    /**
     * The dialog of a tapped session with no goal game saved: START runs [onPositive] with the
     * button, [bindButton] is handed the close button. The view goes to [attach].
     */
    fun showDialog(context: Context, attach: (Any?) -> Unit, onPositive: (Any?) -> Unit, bindButton: (Any?) -> Unit) {
        val view = ActivityUtil.goalDialog(context, "Start this goal session?")
        val theme = ThemeSettings.currentTheme
        val start = view.findViewById<MaterialCardView>(R.id.goal_dialog_start_btn)
        styleButton(start, "START", theme.primary, theme.onPrimary, 8f)
        AdLog.setOnClick(start) { onPositive(start) }
        bindButton(view.findViewById(R.id.goal_dialog_close_btn))
        attach(view)
    }
}
