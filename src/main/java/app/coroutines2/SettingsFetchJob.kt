package app.coroutines2

import app.board.BoardTextSize
import com.valdaza.ui.feature.viewmodels.SettingsScreenViewModel

/**
 * Returns the saved value, or null when saving failed.
 */
suspend fun SettingsScreenViewModel.settingsFetchJob(textSize: BoardTextSize): Any? {
    return appSharedPrefUseCases.textSizeSaver.saveBoardTextSize(textSize).getOrNull()
}
