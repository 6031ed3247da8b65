/*
 * Turns a switch toggle on the settings screen into a theme choice. It plays the click sound,
 * launches settingsSyncJob in the view model's scope with the chosen theme, and then sets two
 * cards' switches to opposite states.
 */
package app.pelrevel

import androidx.lifecycle.viewModelScope
import app.coroutines2.settingsSyncJob
import app.main.DarkTheme
import app.main.LightTheme
import com.google.android.material.card.MaterialCardView
import com.valdaza.SettingsActivity
import kotlinx.coroutines.launch

class CardToggleAction(
    val activity: SettingsActivity,
    val onCard: MaterialCardView,
    val offCard: MaterialCardView,
    val selector: Int,
) : (Boolean) -> Unit {

    fun applyCardToggle(isChecked: Boolean) {
        val light = LightTheme
        val dark = DarkTheme

        val activity = this.activity
        // Selector 0 maps checked to DarkTheme and checks offCard, while any other selector maps
        // checked to LightTheme and checks onCard. So with isChecked true and selector 0, onCard
        // ends up unchecked.
        when (selector) {
            0 -> {
                activity.playClickSound()
                val viewModel = activity.getViewModel()
                viewModel.viewModelScope.launch { settingsSyncJob(if (isChecked) dark else light, viewModel) }
                SettingsActivity.setSwitchChecked(onCard, !isChecked)
                SettingsActivity.setSwitchChecked(offCard, isChecked)
            }

            else -> {
                activity.playClickSound()
                val viewModel = activity.getViewModel()
                viewModel.viewModelScope.launch { settingsSyncJob(if (isChecked) light else dark, viewModel) }
                SettingsActivity.setSwitchChecked(onCard, isChecked)
                SettingsActivity.setSwitchChecked(offCard, !isChecked)
            }
        }
    }

    override fun invoke(p1: Boolean) {
        applyCardToggle(p1)
    }
}
