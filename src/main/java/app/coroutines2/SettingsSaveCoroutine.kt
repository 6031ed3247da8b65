package app.coroutines2

import app.main.ThemeSettings
import com.valdaza.ui.feature.viewmodels.SettingsScreenViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun settingsSaveCoroutine(
    settingsViewModel: SettingsScreenViewModel,
    newDarkModeValue: Boolean
) {
    // The returned value is discarded, so the dark-mode state changes even when the fetch fails.
    withContext(Dispatchers.IO) {
        settingsFetchCoroutine(settingsViewModel, newDarkModeValue)
    }
    ThemeSettings.darkModeState.value = newDarkModeValue
}
