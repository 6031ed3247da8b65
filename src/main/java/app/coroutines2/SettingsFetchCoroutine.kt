/*
 * Writes the given flag through gameScoreVisibilityStateSetter and returns its success value as
 * Any?. It does no dispatcher switching itself; settingsSaveCoroutine runs it on IO.
 */
package app.coroutines2

import com.valdaza.ui.feature.viewmodels.SettingsScreenViewModel

internal suspend fun settingsFetchCoroutine(
    settingsViewModel: SettingsScreenViewModel,
    darkModeEnabled: Boolean
): Any? {
    val settingsBoardRepository = settingsViewModel.appSharedPrefUseCases.gameScoreVisibilityStateSetter
    // A failed save yields null rather than throwing.
    return settingsBoardRepository.dispatchWithFlag(darkModeEnabled).getOrNull()
}
