package app.coroutines2

import app.main.ThemeSettings
import com.valdaza.ui.feature.viewmodels.SettingsScreenViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun settingsToggleSaver(
    settingsViewModel: SettingsScreenViewModel,
    newSettingValue: Boolean
) {
    // Persists the setting on the IO pool first.
    withContext(Dispatchers.IO) {
        settingsViewModel.settingsFetchTask(newSettingValue)
    }
    // The timer visibility is set only after settingsFetchTask returns, on the caller's dispatcher.
    ThemeSettings.timerVisible.value = newSettingValue
}
