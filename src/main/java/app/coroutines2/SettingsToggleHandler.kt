package app.coroutines2

internal suspend fun settingsToggleHandler(viewModel: com.valdaza.ui.feature.viewmodels.SettingsScreenViewModel, isOn: Boolean) {
    kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) { settingsValueFetch(viewModel, isOn) }
    // Shared ads-muted state updates only after the IO write returns.
    app.main.ThemeSettings.updateAdsMutedState(isOn)
}
