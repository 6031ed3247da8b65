package views

import android.content.Context
import android.content.res.ColorStateList
import android.widget.FrameLayout
import android.widget.ImageView
import app.main.ThemeSettings
import com.fourshape.numbermatch.R
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView

/**
 * The board screen's status bar, bound from the included layout_game_status_bar: back, pause and
 * settings buttons, title and subtitle, step and start texts and the chip. The status text, where
 * the score goes, is the start text, so Show Score hides it (BoardCallback kind 9).
 */
class GameStatusBar(val root: FrameLayout) {

    val context: Context = root.context

    val backCV: MaterialCardView = root.findViewById(R.id.back_cv)
    val backIV: ImageView = root.findViewById(R.id.back_iv)
    val pauseCV: MaterialCardView = root.findViewById(R.id.pause_cv)
    val pauseIV: ImageView = root.findViewById(R.id.pause_iv)
    val settingsCV: MaterialCardView = root.findViewById(R.id.settings_cv)
    val settingsIV: ImageView = root.findViewById(R.id.settings_iv)

    val titleTv: MaterialTextView = root.findViewById(R.id.title_tv)
    val subtitleTv: MaterialTextView = root.findViewById(R.id.subtitle_tv)
    val stepTv: MaterialTextView = root.findViewById(R.id.step_tv)
    val startTv: MaterialTextView = root.findViewById(R.id.start_tv)
    val statusText: MaterialTextView get() = startTv
    val chipCv: MaterialCardView = root.findViewById(R.id.chip_cv)
    val chipTv: MaterialTextView = root.findViewById(R.id.chip_tv)

    /** True in a compact-width window (under 600 dp), where the buttons are smaller. */
    val compactMode: Boolean = context.resources.configuration.screenWidthDp < 600

    /** Colours an icon button from the current theme, with a smaller radius and padding when compact. */
    fun styleIconButton(context: Context, card: MaterialCardView, icon: ImageView, compact: Boolean) {
        val density = context.resources.displayMetrics.density
        card.setCardBackgroundColor(context.getColor(ThemeSettings.currentTheme.surfaceVariant))
        card.radius = (if (compact) 12 else 16) * density
        icon.imageTintList = ColorStateList.valueOf(context.getColor(ThemeSettings.currentTheme.onSurfaceVariant))
        val padding = ((if (compact) 6 else 10) * density).toInt()
        icon.setPadding(padding, padding, padding, padding)
    }
}
