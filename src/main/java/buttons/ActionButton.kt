package buttons

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.res.ColorStateList
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.children
import app.main.ThemeSettings
import com.fourshape.numbermatch.R
import com.google.android.material.card.MaterialCardView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.textview.MaterialTextView

/**
 * A round board button (add numbers, hint) with a counter badge: [root] is the included frame
 * holding a FloatingActionButton and the counter_cv / counter_tv badge.
 */
class ActionButton(val root: FrameLayout) {

    private val fab: FloatingActionButton = root.children.filterIsInstance<FloatingActionButton>().first()
    private val counterCv: MaterialCardView = root.findViewById(R.id.counter_cv)
    private val counterTv: MaterialTextView = root.findViewById(R.id.counter_tv)

    /** Runs [action] on every tap; a disabled button takes no taps. */
    fun setOnClick(action: () -> Any?) {
        fab.setOnClickListener { action() }
    }

    /** Shows the counter badge, which the layout may start hidden. */
    fun showIndicator() {
        counterCv.visibility = View.VISIBLE
    }

    /** Colours the button and its badge from the current theme; a disabled button is greyed. */
    fun refreshTheme() {
        val context = root.context
        val theme = ThemeSettings.currentTheme
        val disabled = intArrayOf(-android.R.attr.state_enabled)
        fab.backgroundTintList = ColorStateList(
            arrayOf(disabled, intArrayOf()),
            intArrayOf(context.getColor(theme.surfaceVariant), context.getColor(theme.primary))
        )
        fab.imageTintList = ColorStateList(
            arrayOf(disabled, intArrayOf()),
            intArrayOf(context.getColor(theme.onSurfaceVariant), context.getColor(theme.onPrimary))
        )
        counterCv.setCardBackgroundColor(context.getColor(theme.tertiary))
        counterTv.setTextColor(context.getColor(theme.onTertiary))
    }

    /** Pulses the button three times to point the player at it. */
    fun animateHint() {
        ObjectAnimator.ofPropertyValuesHolder(
            root,
            PropertyValuesHolder.ofFloat("scaleX", 1f, 1.2f, 1f),
            PropertyValuesHolder.ofFloat("scaleY", 1f, 1.2f, 1f)
        ).apply {
            duration = 400L
            repeatCount = 2
            start()
        }
    }
}
