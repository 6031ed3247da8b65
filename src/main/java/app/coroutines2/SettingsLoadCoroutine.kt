/*
 * Runs loadSettingsCoroutine on the IO dispatcher and suspends the caller until the preference
 * load and post complete.
 */
package app.coroutines2

import com.valdaza.ui.feature.viewmodels.SettingsScreenViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun settingsLoadCoroutine(viewModel: SettingsScreenViewModel) {
    withContext(Dispatchers.IO) {
        loadSettingsCoroutine(viewModel)
    }
}
