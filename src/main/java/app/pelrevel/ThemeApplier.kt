/*
 * Repaints the whole settings screen when the theme changes. Each call reads colour resources from
 * ThemeSettings.currentTheme, resolves them through the activity and applies them to the root,
 * toolbar, texts and a fixed set of cards. Size, navigation and switch cards are handed to
 * SettingsActivity helpers. The argument is only cast; the colours come from the shared
 * ThemeSettings state, which must already hold the new theme when this runs.
 */
package app.pelrevel

import android.content.res.ColorStateList
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.settings.AlternateSettingValue
import app.settings.BoardFontMedium
import app.settings.BoardFontSmall
import app.main.AppTheme
import app.main.ThemeSettings
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView
import com.valdaza.SettingsActivity

class ThemeApplier(
    val root: ConstraintLayout,
    val context: SettingsActivity,
    val toolbar: MaterialToolbar,
    val iconView: ImageView,
    val titleText: MaterialTextView,
    val activity: SettingsActivity,
    val primaryCard: MaterialCardView,
    val secondaryCard: MaterialCardView,
    val accentCard: MaterialCardView,
    val surfaceCard: MaterialCardView,
    val borderCard: MaterialCardView,
    val dividerCard: MaterialCardView,
    val toggleCardA: MaterialCardView,
    val toggleCardB: MaterialCardView,
    val tileCardA: MaterialCardView,
    val tileCardB: MaterialCardView,
    val tileCardC: MaterialCardView,
    val tileCardD: MaterialCardView,
    val tileCardE: MaterialCardView,
    val optionCardA: MaterialCardView,
    val optionCardB: MaterialCardView,
    val optionCardC: MaterialCardView,
    val optionCardD: MaterialCardView,
    val optionCardE: MaterialCardView,
    val optionCardF: MaterialCardView,
    val optionCardG: MaterialCardView,
    val optionCardH: MaterialCardView,
    val optionCardI: MaterialCardView,
    val headerCard: MaterialCardView,
    val headerText: MaterialTextView,
    val subtitleText: MaterialTextView,
    val captionText: MaterialTextView,
    val footerCard: MaterialCardView,
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        // Anything other than an AppTheme, including null, makes this cast throw before any view
        // is touched.
        p1 as AppTheme

        // Root background
        root.setBackgroundColor(context.getColor(ThemeSettings.currentTheme.background))

        // Toolbar
        toolbar.setTitleTextColor(context.getColor(ThemeSettings.currentTheme.title))
        // The surface colour is applied as a background tint, so the toolbar keeps its background
        // drawable and only recolours it.
        toolbar.setBackgroundTintList(ColorStateList.valueOf(context.getColor(ThemeSettings.currentTheme.surface)))
        // The navigation icon, header icon, title and subtitle all share the accent colour.
        toolbar.setNavigationIconTint(context.getColor(ThemeSettings.currentTheme.accent))

        // Icon and title tint
        iconView.setImageTintList(ColorStateList.valueOf(context.getColor(ThemeSettings.currentTheme.accent)))
        titleText.setTextColor(context.getColor(ThemeSettings.currentTheme.accent))

        // Size option cards; an unset size counts as medium
        val smallSize = BoardFontSmall
        val mediumSize = BoardFontMedium
        // The third size card is matched against AlternateSettingValue rather than a BoardFont
        // constant.
        val largeSize = AlternateSettingValue

        // Each card is passed its own option plus the current size. With boardFontSize unset, only
        // the medium card receives equal option and current values.
        SettingsActivity.updateSizeOptionStyle(activity, primaryCard, smallSize, ThemeSettings.boardFontSize.value ?: mediumSize)
        SettingsActivity.updateSizeOptionStyle(activity, secondaryCard, mediumSize, ThemeSettings.boardFontSize.value ?: mediumSize)
        SettingsActivity.updateSizeOptionStyle(activity, accentCard, largeSize, ThemeSettings.boardFontSize.value ?: mediumSize)

        // Navigation cards
        SettingsActivity.styleNavigationCard(activity, surfaceCard)
        SettingsActivity.styleNavigationCard(activity, borderCard)
        SettingsActivity.styleNavigationCard(activity, dividerCard)
        // The two toggle cards are styled as navigation cards, not as switch cards.
        SettingsActivity.styleNavigationCard(activity, toggleCardA)
        SettingsActivity.styleNavigationCard(activity, toggleCardB)

        // Tiles A to C take the surface colour, while D and E take the same background colour as
        // the root.
        tileCardA.setCardBackgroundColor(context.getColor(ThemeSettings.currentTheme.surface))
        tileCardB.setCardBackgroundColor(context.getColor(ThemeSettings.currentTheme.surface))
        tileCardC.setCardBackgroundColor(context.getColor(ThemeSettings.currentTheme.surface))
        tileCardD.setCardBackgroundColor(context.getColor(ThemeSettings.currentTheme.background))
        tileCardE.setCardBackgroundColor(context.getColor(ThemeSettings.currentTheme.background))

        // All nine option cards go through styleSwitchCard, so their look is decided by that one
        // SettingsActivity helper.
        SettingsActivity.styleSwitchCard(activity, optionCardA)
        SettingsActivity.styleSwitchCard(activity, optionCardB)
        SettingsActivity.styleSwitchCard(activity, optionCardC)
        SettingsActivity.styleSwitchCard(activity, optionCardD)
        SettingsActivity.styleSwitchCard(activity, optionCardE)
        SettingsActivity.styleSwitchCard(activity, optionCardF)
        SettingsActivity.styleSwitchCard(activity, optionCardG)
        SettingsActivity.styleSwitchCard(activity, optionCardH)
        SettingsActivity.styleSwitchCard(activity, optionCardI)

        // Remaining cards and texts
        headerCard.setCardBackgroundColor(context.getColor(ThemeSettings.currentTheme.card))
        // The header text uses the plain text colour and the caption uses its own caption colour.
        // The footer card reuses the toolbar's surface colour.
        headerText.setTextColor(context.getColor(ThemeSettings.currentTheme.text))
        subtitleText.setTextColor(context.getColor(ThemeSettings.currentTheme.accent))
        captionText.setTextColor(context.getColor(ThemeSettings.currentTheme.caption))
        footerCard.setCardBackgroundColor(context.getColor(ThemeSettings.currentTheme.surface))
    }
}
