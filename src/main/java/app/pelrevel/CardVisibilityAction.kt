/*
 * Mirrors a nullable flag onto one card's switch: null and false both leave it unchecked, and only
 * true checks it.
 */
package app.pelrevel

import com.google.android.material.card.MaterialCardView
import com.valdaza.SettingsActivity

class CardVisibilityAction(
    val activity: SettingsActivity,
    val card: MaterialCardView,
    val selector: Int,
) : (Boolean?) -> Unit {

    fun applyCardVisibility(isVisible: Boolean?) {
        SettingsActivity.setSwitchChecked(card, isVisible == true)
    }

    override fun invoke(p1: Boolean?) {
        applyCardVisibility(p1)
    }
}
