/*
 * Chooses a start-up step from the system night-mode bits, applying the dark theme on the main
 * dispatcher or loading the init screen on IO. It then invokes initForDarkMode on the main
 * dispatcher, in both cases. Last it runs the ads-free start-up on IO, and each withContext
 * suspends until the step before it finishes.
 */
package app.coroutines2

import android.content.Context
import com.valdaza.ui.feature.viewmodels.InitScreenViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun initScreenFlowCoroutine(
    context: Context,
    viewModel: InitScreenViewModel,
    initForDarkMode: () -> Unit,
    navigateToAdsFree: () -> Unit,
) {

    if (context.resources.configuration.uiMode and android.content.res.Configuration.UI_MODE_NIGHT_MASK == android.content.res.Configuration.UI_MODE_NIGHT_YES) {
        withContext(Dispatchers.Main) {
            applyDarkModeTheme()
        }
    } else {
        withContext(Dispatchers.IO) {
            initScreenLoadJob(viewModel)
        }
    }

    withContext(Dispatchers.Main) {
        invokeCallback(initForDarkMode)
    }

    withContext(Dispatchers.IO) {
        adsFreeInitCoroutine(viewModel, context, navigateToAdsFree)
    }
}
