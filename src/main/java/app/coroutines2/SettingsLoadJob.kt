package app.coroutines2

import com.valdaza.ui.feature.viewmodels.SettingsScreenViewModel

// Saves the theme; returns the value, or null on failure.
suspend fun settingsLoadJob(config: app.main.AppTheme, model: SettingsScreenViewModel): Any? {
    val fetchConfig = model.appSharedPrefUseCases.appThemeStateSetter.save(config)
    val failed = fetchConfig.isFailure
    return if (failed) {
        null
    } else {
        fetchConfig.getOrNull()
    }
}
