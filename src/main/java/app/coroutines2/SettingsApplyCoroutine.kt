package app.coroutines2

import app.main.ThemeSettings
import com.valdaza.ui.feature.viewmodels.SettingsScreenViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Stores the flag on the IO dispatcher, then updates the solved-numbers visibility
suspend fun SettingsApplyCoroutine(
    settingsScreenViewModel: SettingsScreenViewModel,
    flag: Boolean
) {
    // The returned value is discarded, so a failure does not stop the next step.
    withContext(Dispatchers.IO) {
        SettingsLoadCoroutine2(settingsScreenViewModel, flag)
    }
    // Set only after the IO write returns.
    ThemeSettings.solvedNumbersVisible.value = flag
}
