package app.coroutines2

import com.valdaza.ui.feature.viewmodels.SettingsScreenViewModel

// Saves the given flag; null when the call failed
suspend fun SettingsFetchCoroutine2(settingsScreenViewModel: SettingsScreenViewModel, flag: Boolean): Any? {
    val result = settingsScreenViewModel.appSharedPrefUseCases.stepVisibilityStateSetter.dispatchWithFlag(flag)
    // The failure cause is discarded; callers only see null.
    return result.getOrNull()
}
