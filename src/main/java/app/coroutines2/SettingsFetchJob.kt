/*
 * Saves the given board font size and returns the save's result value, or null when saving fails.
 */
package app.coroutines2

import app.settings.BoardFontSize
import com.valdaza.ui.feature.viewmodels.SettingsScreenViewModel

suspend fun SettingsScreenViewModel.settingsFetchJob(textSize: BoardFontSize): Any? {
    return appSharedPrefUseCases.gameBoardTextSizeSetter.saveBoardFontSize(textSize).getOrNull()
}
