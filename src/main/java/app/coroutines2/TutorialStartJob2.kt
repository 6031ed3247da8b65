/*
 * Runs tutorialHintJob on Default, and withContext waits for the timer job it launches before
 * returning.
 */
package app.coroutines2

import com.valdaza.ui.feature.viewmodels.TutorialActivityViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun TutorialActivityViewModel.tutorialStartJob2() {
    withContext(Dispatchers.Default) {
        tutorialHintJob(this)
    }
}
