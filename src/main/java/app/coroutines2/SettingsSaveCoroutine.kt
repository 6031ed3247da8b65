package app.coroutines2

import app.main.ThemeSettings
import com.valdaza.ui.feature.viewmodels.SettingsScreenViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun settingsSaveCoroutine(
    settingsViewModel: SettingsScreenViewModel,
    newDarkModeValue: Boolean
) {
    // The returned value is discarded, so the score visibility changes even when the save fails.
    withContext(Dispatchers.IO) {
        settingsFetchCoroutine(settingsViewModel, newDarkModeValue)
    }
    ThemeSettings.scoreVisible.value = newDarkModeValue
}
