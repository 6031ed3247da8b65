package app.coroutines2

import com.valdaza.ui.feature.viewmodels.InitScreenViewModel

fun initScreenAction(i: Int, initScreenViewModel: InitScreenViewModel, callback: () -> Unit) {
    // Only 0 passes 2; every other value, negatives included, passes 3. Checks always precede
    // settings.
    when (i) {
        0 -> {
            initScreenViewModel.run {
                runInitialChecks()
                initWithSettings(startup.StartupTask(callback, 2))
            }
        }
        else -> {
            initScreenViewModel.run {
                runInitialChecks()
                initWithSettings(startup.StartupTask(callback, 3))
            }
        }
    }


}

/** The start-up task [callback] becomes on the start path numbered [kind]. */
fun initScreenAction(callback: () -> Unit, kind: Int) = startup.StartupTask(callback, kind)

/** A consent outcome of the start: runs initScreenAction([i], [viewModel], [callback]). */
fun consentCallback(viewModel: InitScreenViewModel, callback: () -> Unit, i: Int): () -> Unit =
    { initScreenAction(i, viewModel, callback) }
