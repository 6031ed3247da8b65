package app.pelrevel

import androidx.lifecycle.viewModelScope
import app.coroutines2.SettingsApplyCoroutine
import app.coroutines2.SettingsSaveCoroutine
import app.coroutines2.SettingsSaveTask
import app.coroutines2.SettingsToggleCoroutine
import app.coroutines2.SettingsToggleCoroutine2
import app.coroutines2.SettingsToggleHandler
import app.coroutines2.SettingsToggleSaver
import app.fontsize.BoardFontSize
import app.main.AdLog
import com.valdaza.SettingsActivity

// Selectors 0..6 handle switch toggles, the rest apply the board text size.
class SettingsSwitchAction(val activity: SettingsActivity, val selector: Int) : (Any?) -> Unit {

    /**
     * Each selector starts its own coroutine in the view model scope with the new checked state.
     * Only 0..6 reach here through invoke, so the else branch serves selector 6.
     */
    fun applySettingToggle(isChecked: Boolean) {
        val activity = this.activity
        when (selector) {
            0 -> {
                val viewModel = activity.getViewModel()
                AdLog.launch(viewModel.viewModelScope, null, SettingsToggleCoroutine(viewModel, null, isChecked))
                // Unlike every other selector, 0 plays the click only when switched on, and only
                // after the launch.
                if (isChecked) {
                    activity.playClickSound()
                }
            }

            1 -> {
                activity.playClickSound()
                val viewModel = activity.getViewModel()
                AdLog.launch(viewModel.viewModelScope, null, SettingsToggleHandler(viewModel, null, isChecked))
            }

            2 -> {
                activity.playClickSound()
                val viewModel = activity.getViewModel()
                AdLog.launch(viewModel.viewModelScope, null, SettingsSaveCoroutine(viewModel, null, isChecked))
            }

            3 -> {
                activity.playClickSound()
                val viewModel = activity.getViewModel()
                AdLog.launch(viewModel.viewModelScope, null, SettingsToggleSaver(viewModel, null, isChecked))
            }

            4 -> {
                activity.playClickSound()
                val viewModel = activity.getViewModel()
                AdLog.launch(viewModel.viewModelScope, null, SettingsToggleCoroutine2(viewModel, null, isChecked))
            }

            5 -> {
                activity.playClickSound()
                val viewModel = activity.getViewModel()
                AdLog.launch(viewModel.viewModelScope, null, SettingsSaveTask(viewModel, null, isChecked))
            }

            else -> {
                activity.playClickSound()
                val viewModel = activity.getViewModel()
                AdLog.launch(viewModel.viewModelScope, null, SettingsApplyCoroutine(viewModel, null, isChecked))
            }
        }
    }

    fun applyGameBoardTextSize(size: BoardFontSize) {
        val activity = this.activity
        activity.playClickSound()
        activity.getViewModel().updateTextSize(size)
    }

    /**
     * Selectors 0..6 expect a Boolean and all others a BoardFontSize; a null or mismatched value
     * throws.
     */
    override fun invoke(p1: Any?) {
        when (selector) {
            0, 1, 2, 3, 4, 5, 6 -> applySettingToggle(p1 as Boolean)
            else -> applyGameBoardTextSize(p1 as BoardFontSize)
        }
    }
}
