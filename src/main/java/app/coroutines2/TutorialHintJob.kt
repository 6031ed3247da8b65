/*
 * Advances the tutorial. With hints, it stores the first two hint cells and launches the timer
 * job. Without hints, it plays the achievement sound and restarts the hint loop after one second.
 */
package app.coroutines2

import app.main.ThemeSettings
import com.valdaza.ui.feature.viewmodels.TutorialActivityViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun TutorialActivityViewModel.tutorialHintJob(scope: CoroutineScope) {
    val hints = tutorialState.hints()
    repository.clear()
    // A non-empty list must hold at least two hints, since both hints[0] and hints[1] are read.
    if (hints.isNotEmpty()) {
        isBusy = true
        // Each index is stored plus one, so a hint at row 0, column 2 sets row 1, column 3.
        val row1 = hints[0].row + 1
        val col1 = hints[0].col + 1
        val row2 = hints[1].row + 1
        val col2 = hints[1].col + 1
        with(tutorialState) {
            hintRow1 = row1
            hintCol1 = col1
            hintRow2 = row2
            hintCol2 = col2
        }
        scope.launch { tutorialTimerJob() }
    } else {
        val holder = tutorialHolder
        if (holder != null) {
            val activity = holder.activity
            val pool = activity.soundPool
            if (pool != null) {
                val soundId = activity.soundIds.achievement
                if (ThemeSettings.soundEnabled.value == true && soundId != -1) {
                    // Playback failures are ignored
                    try {
                        pool.play(soundId, 0.99f, 0.999f, 1, 0, 0.99f)
                    } catch (e: Exception) {
                    }
                }
            }
        }
        delay(1000)
        restartHintLoop()
    }
}
