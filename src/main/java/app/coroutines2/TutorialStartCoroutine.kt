package app.coroutines2

import com.valdaza.ui.feature.viewmodels.TutorialActivityViewModel

/**
 * Sets tutorialChangeState to true and straight back to false, so it ends false, then runs the
 * tutorial step.
 */
suspend fun tutorialStartCoroutine(viewModel: TutorialActivityViewModel) {
    viewModel.apply {
        tutorialChangeState.value = true
        tutorialChangeState.value = false
        runTutorialStep()
    }
}
