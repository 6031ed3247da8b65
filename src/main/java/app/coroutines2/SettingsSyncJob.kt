package app.coroutines2

import app.main.ThemeSettings
import com.valdaza.ui.feature.viewmodels.SettingsScreenViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Loads the settings on the IO dispatcher, then applies the theme.
suspend fun settingsSyncJob(config: app.main.AppTheme, model: SettingsScreenViewModel) {
    withContext(Dispatchers.IO) {
        settingsLoadJob(config, model)
    }
    ThemeSettings.setTheme(config)
}
