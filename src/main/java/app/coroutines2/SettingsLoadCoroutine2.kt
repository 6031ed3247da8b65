package app.coroutines2

import com.valdaza.ui.feature.viewmodels.SettingsScreenViewModel

// Passes the flag to the settings adapter; null when the call failed
suspend fun SettingsLoadCoroutine2(settingsScreenViewModel: SettingsScreenViewModel, flag: Boolean): Boolean? {
    val result = settingsScreenViewModel.appSharedPrefUseCases.settingsAdapter.dispatchWithFlag(flag)
    // getOrNull drops the failure cause, so callers cannot tell why it failed.
    return result.getOrNull()
}
