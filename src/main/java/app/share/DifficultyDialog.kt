/*
 * Inflates the difficulty dialog, tints its card and title from the current theme, wires three
 * level buttons and a close button, then hands the view to showView. Each level button gets a
 * ChoiceClickListener holding both callbacks, the dialog view and its own index.
 */
package app.share

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import app.main.ThemeSettings
import app.theme.ChoiceClickListener
import com.fourshape.numbermatch.R
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView
import util.styleButton

/**
 * The home's new-game dialog (DialogActions DifficultyDialogState): EASY, MEDIUM and HARD hand their level to
 * [onChoose] and then the dialog's view to [onClose], as CLOSE does. The view goes to [showView].
 */
fun showDifficultyDialog(context: Context, showView: (View) -> Unit, onChoose: (Any?) -> Unit, onClose: (View) -> Any?) {
    val view = LayoutInflater.from(context).inflate(R.layout.dialog_difficulty, null, false)
    val theme = ThemeSettings.currentTheme
    // The theme's fields are colour resource ids, so each one is resolved through getColor.
    view.findViewById<MaterialCardView>(R.id.difficulty_dialog_cv).setCardBackgroundColor(context.getColor(theme.primaryContainer))
    view.findViewById<MaterialTextView>(R.id.difficulty_title_tv).setTextColor(context.getColor(theme.onPrimaryContainer))
    val choose = functions.Function1 { onChoose(it) }
    // Whatever calls this wrapper must pass a View; any other argument throws ClassCastException.
    val close = functions.Function1 { onClose(it as View) }
    // The list order fixes each button's index: EASY passes 0, MEDIUM 1 and HARD 2.
    listOf(R.id.difficulty_easy_btn to "EASY", R.id.difficulty_medium_btn to "MEDIUM", R.id.difficulty_hard_btn to "HARD")
        .forEachIndexed { kind, (id, text) ->
            val button = view.findViewById<MaterialCardView>(id)
            styleButton(button, text, theme.primary, theme.onPrimary, 8f)
            button.setOnClickListener(ChoiceClickListener(choose, close, view, kind))
        }
    val closeButton = view.findViewById<MaterialCardView>(R.id.difficulty_close_btn)
    styleButton(closeButton, "CLOSE", theme.surfaceVariant, theme.onSurfaceVariant, 8f)
    // CLOSE calls onClose directly and never calls onChoose.
    closeButton.setOnClickListener { onClose(view) }
    showView(view)
}
