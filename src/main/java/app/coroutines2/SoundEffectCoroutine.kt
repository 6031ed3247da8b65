package app.coroutines2

import app.events.ScoreEvent
import com.valdaza.ui.feature.viewmodels.BoardActivityViewModel
import kotlinx.coroutines.delay

internal class SoundEffectCoroutine(
    private val viewModel: BoardActivityViewModel,
) {
    /**
     * It shows the score event, plays the score sound if allowed, then restarts the timer about
     * 400 ms later.
     */
    suspend fun run() {
        viewModel.gameEventState.setValue(ScoreEvent)
        delay(300L)

        // The screen plays the sound only when sound is enabled and the sound is loaded.
        viewModel.savedBoard?.playWinSound()

        delay(100L)
        viewModel.startTimer()
    }
}
