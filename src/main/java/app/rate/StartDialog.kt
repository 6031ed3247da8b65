package app.rate

import android.content.Context
import android.view.View
import app.main.ThemeSettings
import app.util.ActivityUtil
import com.fourshape.numbermatch.R
import com.google.android.material.card.MaterialCardView
import util.styleButton

/**
 * The home's start dialog (DialogActions ShowDialogState): CONTINUE resumes the saved game
 * ([onPrimary]; shown only when [subtitle], the saved game's level and date, is given), NEW GAME
 * ([onSecondary]) and CLOSE ([onClose] gets the dialog's view). The view goes to [showView].
 */
fun showStartDialog(
    context: Context,
    showView: (View) -> Unit,
    onSecondary: () -> Unit,
    onPrimary: () -> Unit,
    subtitle: String?,
    onClose: (View) -> Any?
) {
    val view = ActivityUtil.goalDialog(context, if (subtitle == null) "Start a new game." else "Saved game: $subtitle")
    val theme = ThemeSettings.currentTheme
    val resume = view.findViewById<MaterialCardView>(R.id.goal_dialog_start_btn)
    if (subtitle == null) {
        resume.visibility = View.GONE
    } else {
        styleButton(resume, "CONTINUE", theme.primary, theme.onPrimary, 8f)
        resume.setOnClickListener { onPrimary() }
    }
    val newGame = view.findViewById<MaterialCardView>(R.id.goal_dialog_second_btn)
    newGame.visibility = View.VISIBLE
    styleButton(newGame, "NEW GAME", theme.secondaryContainer, theme.onSecondaryContainer, 8f)
    newGame.setOnClickListener { onSecondary() }
    view.findViewById<View>(R.id.goal_dialog_close_btn).setOnClickListener { onClose(view) }
    showView(view)
}
