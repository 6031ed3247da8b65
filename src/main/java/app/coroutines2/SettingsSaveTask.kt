/*
 * Writes the flag through settingsPreferenceFetch on Dispatchers.IO. Only after that returns does
 * it set ThemeSettings.scoreAnimation on the resumed context.
 */
package app.coroutines2

import app.main.ThemeSettings
import com.valdaza.ui.feature.viewmodels.SettingsScreenViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SettingsScreenViewModel.settingsSaveTask(enabled: Boolean) {
    withContext(Dispatchers.IO) {
        settingsPreferenceFetch(this@settingsSaveTask, enabled)
    }
    ThemeSettings.scoreAnimation.value = enabled
}
