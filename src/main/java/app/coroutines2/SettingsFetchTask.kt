/*
 * Stores the game-timer visibility flag and returns the result's value, or null if the write
 * failed.
 */
package app.coroutines2

import com.valdaza.ui.feature.viewmodels.SettingsScreenViewModel

suspend fun SettingsScreenViewModel.settingsFetchTask(enabled: Boolean): Any? {
    val result = appSharedPrefUseCases.gameTimerVisibilityStateSetter.dispatchWithFlag(enabled)
    return result.getOrNull()
}
