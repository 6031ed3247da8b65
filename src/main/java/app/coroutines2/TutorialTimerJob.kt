package app.coroutines2

import com.valdaza.ui.feature.viewmodels.TutorialActivityViewModel
import kotlinx.coroutines.delay

// Waits 100 ms, starts the animation, then refreshes every 25 ms while it advances.
suspend fun tutorialTimerJob(model: TutorialActivityViewModel) {
    delay(100L)
    model.animation.start()
    while (model.animation.step()) {
        delay(25L)
        model.refreshBoard()
    }
}
