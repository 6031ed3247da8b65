/*
 * Reads the stored app theme and applies it with applyConfiguration on the main dispatcher only
 * when the read succeeds; a failed read is dropped and leaves the configuration unchanged.
 */
package app.coroutines2

import app.main.AppTheme
import com.valdaza.ui.feature.viewmodels.InitScreenViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun initScreenLoadJob(viewModel: InitScreenViewModel) {
    val result = viewModel.appSharedPrefUseCases.appThemeStateGetter.dispatch()
    val error = result.exceptionOrNull()
    if (error == null) {
        val theme = result.getOrNull() as AppTheme
        withContext(Dispatchers.Main) {
            applyConfiguration(theme)
        }
    }
}
