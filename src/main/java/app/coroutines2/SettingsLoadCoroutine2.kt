package app.coroutines2

import com.valdaza.ui.feature.viewmodels.SettingsScreenViewModel

// Saves the flag; null when the call failed
suspend fun SettingsLoadCoroutine2(settingsScreenViewModel: SettingsScreenViewModel, flag: Boolean): Any? {
    val result = settingsScreenViewModel.appSharedPrefUseCases.solvedNumberVisibilityStateSetter.dispatchWithFlag(flag)
    // getOrNull drops the failure cause, so callers cannot tell why it failed.
    return result.getOrNull()
}
