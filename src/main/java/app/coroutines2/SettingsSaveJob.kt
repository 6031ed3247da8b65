/*
 * Persists the board font size on the IO dispatcher, then sets ThemeSettings.boardTextSize. The
 * save result is ignored, so the setting changes even if storing fails.
 */
package app.coroutines2

import app.settings.BoardFontSize
import app.main.ThemeSettings
import com.valdaza.ui.feature.viewmodels.SettingsScreenViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SettingsScreenViewModel.settingsSaveJob(textSize: BoardFontSize) {
    withContext(Dispatchers.IO) {
        settingsFetchJob(textSize)
    }
    ThemeSettings.boardTextSize.value = textSize
}
