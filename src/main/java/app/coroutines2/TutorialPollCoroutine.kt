/*
 * Redraws 25 ms after each successful hintQueue step, then finishes the queue and redraws once
 * more.
 */
package app.coroutines2

import com.valdaza.ui.feature.viewmodels.TutorialActivityViewModel
import kotlinx.coroutines.delay

suspend fun tutorialPoll(viewModel: TutorialActivityViewModel) {
    while (viewModel.hintQueue.step()) {
        delay(25)
        viewModel.refreshBoard()
    }
    viewModel.hintQueue.finish()
    viewModel.refreshBoard()
}
