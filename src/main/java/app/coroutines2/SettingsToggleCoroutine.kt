/*
 * Persists the sound flag on the IO dispatcher, then publishes the same value to soundLiveData
 * once the write has returned.
 */
package app.coroutines2

import app.main.ThemeSettings
import com.valdaza.ui.feature.viewmodels.SettingsScreenViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class SettingsToggleCoroutine(
    private val viewModel: SettingsScreenViewModel,
    private val enabled: Boolean,
) {
    suspend fun run() {
        val context = Dispatchers.IO
        withContext(context) {
            viewModel.appSharedPrefUseCases.gameSoundStateSetter.dispatchWithFlag(enabled)
        }
        // This runs back on the caller's dispatcher after withContext returns, not on IO.
        ThemeSettings.soundLiveData.setValue(enabled)
    }
}
