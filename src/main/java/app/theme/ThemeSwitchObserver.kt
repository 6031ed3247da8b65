/*
 * Observer that restyles a two-item settings panel on every change: it recolours the header and
 * footer and passes each item's card, icon and text to a helper with a Boolean derived from the
 * value.
 */
package app.theme

import android.content.Context
import android.widget.ImageView
import androidx.lifecycle.e0_2
import app.main.AdLog
import app.main.AppTheme
import app.main.DarkTheme
import app.main.LightTheme
import app.main.ThemeColors
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView
import kotlin.jvm.internal.i_2
import q9.o_2

// Mode 0 observes the sound setting, any other mode the app theme.
class ThemeSwitchObserver(
    private val headerCard: MaterialCardView,
    private val context: Context,
    private val firstListItemContainer: MaterialCardView,
    private val firstListItemIcon: ImageView,
    private val firstListItemQuote: MaterialTextView,
    private val secondListItemContainer: MaterialCardView,
    private val secondListItemIcon: ImageView,
    private val secondListItemQue: MaterialTextView,
    private val footerContainer: MaterialCardView,
    private val footerQue: MaterialTextView,
    private val mode: Int
) : e0_2<Any?> {
    /**
     * The value must match the mode, a Boolean for mode 0 and an AppTheme otherwise, or the cast
     * throws ClassCastException.
     */
    override fun a(value: Any?) {
        when (mode) {
            0 -> {
                val isChecked = value as Boolean
                headerCard.setCardBackgroundColor(context.getColor(ThemeColors.selectedBackground))
                i_2.k(
                    context,
                    firstListItemContainer,
                    firstListItemIcon,
                    firstListItemQuote,
                    isChecked
                )
                // The second item gets the negated flag, so exactly one item receives true; for
                // example, true gives the first item true and the second false.
                i_2.k(
                    context,
                    secondListItemContainer,
                    secondListItemIcon,
                    secondListItemQue,
                    !isChecked
                )
                footerContainer.setCardBackgroundColor(context.getColor(ThemeColors.cardBackground))
                footerQue.setTextColor(context.getColor(ThemeColors.textColor))
            }

            else -> {
                val theme = value as AppTheme
                // Theme mode colours the header with selectedDayBackground, where mode 0 uses
                // selectedBackground.
                headerCard.setCardBackgroundColor(context.getColor(ThemeColors.selectedDayBackground))

                o_2.L(
                    context,
                    firstListItemContainer,
                    firstListItemIcon,
                    firstListItemQuote,
                    theme == LightTheme
                )

                // Both flags come from equality checks, so an AppTheme that is neither LightTheme
                // nor DarkTheme gives both items false.
                o_2.L(
                    context,
                    secondListItemContainer,
                    secondListItemIcon,
                    secondListItemQue,
                    theme == DarkTheme
                )

                // This branch only logs; other themes fall into the empty else.
                when (theme) {
                    is LightTheme -> {
                        AdLog.log("AppThemeControlDialog", "DAY Observed.")
                    }

                    is DarkTheme -> {
                        AdLog.log("AppThemeControlDialog", "DARK Observed.")
                    }

                    else -> {}
                }

                // Footer colours are set the same way in both modes.
                footerContainer.setCardBackgroundColor(context.getColor(ThemeColors.cardBackground))
                footerQue.setTextColor(context.getColor(ThemeColors.textColor))
            }
        }
    }
}
