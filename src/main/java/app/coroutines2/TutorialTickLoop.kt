/*
 * Starts and unpauses the timer, posts a highlight signal each tick while it runs, then posts
 * completion, stops the timer and finishes the tutorial.
 */
package app.coroutines2

import com.valdaza.ui.feature.viewmodels.TutorialActivityViewModel

// 25ms delay

internal suspend fun tutorialTickLoop(viewModel: TutorialActivityViewModel) {
    viewModel.timer.start()
    viewModel.timer.paused = false
    viewModel.enabled = true
    while (viewModel.timer.isRunning()) {
        viewModel.highlightState.post(true)
        kotlinx.coroutines.delay(25)
    }
    viewModel.completed.post(true)
    viewModel.timer.stop()
    TutorialActivityViewModel.tutorialFinish(viewModel)
}
