/*
 * Runs the tutorial view model's tutorialStepTask on the Default dispatcher and resumes the caller
 * once it returns.
 */
package app.coroutines2

import com.valdaza.ui.feature.viewmodels.TutorialActivityViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun tutorialStartJob3(viewModel: TutorialActivityViewModel): Unit =
    withContext(Dispatchers.Default) {
        viewModel.tutorialStepTask()
    }
