/*
 * Turns switch and size changes on the settings screen into view-model work. invoke casts the raw
 * value according to the selector. A toggle then launches one of seven coroutine helpers in the
 * view model's scope, while a size choice updates the text size directly. launch returns without
 * waiting for the helper to finish, so the setting may not be stored yet when this call ends.
 */
package app.pelrevel

import androidx.lifecycle.viewModelScope
import app.coroutines2.SettingsApplyCoroutine
import app.coroutines2.settingsSaveCoroutine
import app.coroutines2.settingsSaveTask
import app.coroutines2.SettingsToggleCoroutine
import app.coroutines2.SettingsToggleCoroutine2
import app.coroutines2.settingsToggleHandler
import app.coroutines2.settingsToggleSaver
import app.settings.BoardFontSize
import com.valdaza.SettingsActivity
import kotlinx.coroutines.launch

// Selectors 0..6 handle switch toggles, the rest apply the board text size.
class SettingsSwitchAction(val activity: SettingsActivity, val selector: Int) : (Any?) -> Unit {

    fun applySettingToggle(isChecked: Boolean) {
        val activity = this.activity
        // Each selector picks its own helper, but 6 has no branch of its own and lands in else,
        // running SettingsApplyCoroutine.
        when (selector) {
            0 -> {
                val viewModel = activity.getViewModel()
                viewModel.viewModelScope.launch { SettingsToggleCoroutine(viewModel, isChecked).run() }
                // Only selector 0 plays the click sound after launching, and only when switched
                // on. Every other branch plays it first, whatever the state.
                if (isChecked) {
                    activity.playClickSound()
                }
            }

            1 -> {
                activity.playClickSound()
                val viewModel = activity.getViewModel()
                viewModel.viewModelScope.launch { settingsToggleHandler(viewModel, isChecked) }
            }

            2 -> {
                activity.playClickSound()
                val viewModel = activity.getViewModel()
                viewModel.viewModelScope.launch { settingsSaveCoroutine(viewModel, isChecked) }
            }

            3 -> {
                activity.playClickSound()
                val viewModel = activity.getViewModel()
                viewModel.viewModelScope.launch { settingsToggleSaver(viewModel, isChecked) }
            }

            4 -> {
                activity.playClickSound()
                val viewModel = activity.getViewModel()
                viewModel.viewModelScope.launch { SettingsToggleCoroutine2(viewModel, isChecked) }
            }

            5 -> {
                activity.playClickSound()
                val viewModel = activity.getViewModel()
                viewModel.viewModelScope.launch { viewModel.settingsSaveTask(isChecked) }
            }

            else -> {
                activity.playClickSound()
                val viewModel = activity.getViewModel()
                viewModel.viewModelScope.launch { SettingsApplyCoroutine(viewModel, isChecked) }
            }
        }
    }

    fun applyGameBoardTextSize(size: BoardFontSize) {
        val activity = this.activity
        activity.playClickSound()
        // Unlike the toggles, the size change goes through updateTextSize with no coroutine
        // launched.
        activity.getViewModel().updateTextSize(size)
    }

    override fun invoke(p1: Any?) {
        when (selector) {
            // A value of the wrong type for the selector makes the cast throw, for example a
            // BoardFontSize with selector 3, or null with any selector.
            0, 1, 2, 3, 4, 5, 6 -> applySettingToggle(p1 as Boolean)
            else -> applyGameBoardTextSize(p1 as BoardFontSize)
        }
    }
}
