package app.coroutines2

import com.valdaza.ui.feature.viewmodels.SettingsScreenViewModel

suspend fun loadSettingsCoroutine(viewModel: SettingsScreenViewModel) {
    viewModel.apply {
        // A failed preference read sets gdprAppliesState to false.
        gdprAppliesState.postValue(defaultSharedPrefUseCases.preferences.load().getOrDefault(false))
    }
}
