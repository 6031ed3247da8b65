/*
 * Runs tutorialPoll for the tutorial view model on the IO dispatcher, suspending until it returns.
 */
package app.coroutines2

import com.valdaza.ui.feature.viewmodels.TutorialActivityViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun tutorialLaunchTask(
    vm: TutorialActivityViewModel
) {
    withContext(Dispatchers.IO) {
        tutorialPoll(vm)
    }
}
