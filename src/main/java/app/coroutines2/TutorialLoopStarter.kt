/*
 * Runs tutorialTickLoop on the IO dispatcher, so the caller suspends for the whole tutorial loop.
 */
package app.coroutines2

import com.valdaza.ui.feature.viewmodels.TutorialActivityViewModel

internal suspend fun tutorialLoopStarter(viewModel: TutorialActivityViewModel) {
    kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) { tutorialTickLoop(viewModel) }
}
