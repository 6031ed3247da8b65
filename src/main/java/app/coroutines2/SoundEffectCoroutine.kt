package app.coroutines2

import app.main.ThemeSettings
import com.valdaza.ui.feature.viewmodels.BoardActivityViewModel

internal class SoundEffectCoroutine(
    private val viewModel: BoardActivityViewModel,
) {
    /**
     * It shows the score event, plays the score sound if allowed, then restarts the timer about
     * 400 ms later.
     */
    suspend fun run() {
        viewModel.gameEventState.setValue(ScoreEvent)
        DelayHelper.delay(300L)

        val holder = viewModel.savedBoard
        if (holder != null) {
            val sp = holder.activity.soundPool
            if (sp != null) {
                val sid = holder.activity.soundIds.win
                // The sound plays only when sound is enabled and the sound id is not -1.
                if (ThemeSettings.SoundCollector.value == true && sid != -1) {
                    try {
                        // A failed play is ignored, so the timer still restarts.
                        sp.play(sid, 0.99F, 0.999F, 1, 0, 0.99F)
                    } catch (_: Exception) {
                        // ignore
                    }
                }
            }
        }

        DelayHelper.delay(100L)
        viewModel.startTimer()
    }
}
