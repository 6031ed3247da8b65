package app.coroutines2

import com.valdaza.ui.feature.viewmodels.SettingsScreenViewModel

// Fetches with the given flag; null when the call failed
suspend fun SettingsFetchCoroutine2(settingsScreenViewModel: SettingsScreenViewModel, flag: Boolean): Boolean? {
    val result = settingsScreenViewModel.appSharedPrefUseCases.achievementRepository.fetch(flag)
    // The failure cause is discarded; callers only see null.
    return result.getOrNull()
}
