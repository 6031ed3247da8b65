/*
 * Advances the tutorial by one step, incrementing tapCount and stepIndex. Past step 10 it marks
 * completedState and may play the win sound. Below step 10 it reloads boardState with that step's
 * layout. It then launches tutorialStartJob when steps are pending and finishes with
 * tutorialComplete on Main.
 */
package app.coroutines2

import androidx.lifecycle.viewModelScope
import com.valdaza.ui.feature.viewmodels.TutorialActivityViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.main.ThemeSettings
import app.game.TutorialBoards

suspend fun TutorialActivityViewModel.tutorialStepTask() {
    tapCount++
    stepIndex++
    val finalLevel = 10

    if (stepIndex > finalLevel) {
        completedState.value = true
        val holder = tutorialHolder
        if (holder != null) {
            val activity = holder.activity
            val pool = activity.soundPool
            if (pool != null) {
                val soundId = activity.soundIds.win
                val enabled = ThemeSettings.soundCollector.value == true
                // Plays only when sound is on and the win id is not -1; exceptions from playback
                // are swallowed.
                if (enabled && soundId != -1) {
                    try {
                        pool.play(soundId, 0.99f, 0.999f, 1, 0, 0.99f)
                    } catch (e: Exception) { }
                }
            }
        }
        return
    }

    val board = boardState
    val lvl = stepIndex
    // At exactly step 10 the board keeps its current layout but still reaches the pending check
    // and tutorialComplete.
    if (lvl < finalLevel) {
        board.reset()
        board.clear()

        // Step 2 and any unlisted number use TutorialBoards.step2.
        val stepBoard = when (lvl) {
            1 -> TutorialBoards.step1
            3 -> TutorialBoards.step3
            4 -> TutorialBoards.step4
            5 -> TutorialBoards.step5
            6 -> TutorialBoards.step6
            7 -> TutorialBoards.step7
            8 -> TutorialBoards.step8
            9 -> TutorialBoards.step9
            else -> TutorialBoards.step2
        }
        board.setBoard(stepBoard)
        board.setLevel(stepIndex)
    }

    if (board.pendingSteps().isNotEmpty()) {
        viewModelScope.launch { tutorialStartJob() }
    }

    withContext(Dispatchers.Main) {
        tutorialComplete()
    }
}
