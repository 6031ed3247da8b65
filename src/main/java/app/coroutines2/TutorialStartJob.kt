package app.coroutines2

import com.valdaza.ui.feature.viewmodels.TutorialActivityViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Runs the tutorial loop on the default dispatcher.
suspend fun tutorialStartJob(model: TutorialActivityViewModel) {
    withContext(Dispatchers.Default) {
        tutorialLoopJob(model)
    }
}
