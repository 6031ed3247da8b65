package app.coroutines2

import com.valdaza.ui.feature.viewmodels.BoardActivityViewModel

suspend fun BoardActivityViewModel.boardCloseJob(callback: () -> Unit) {
    // Without a player the sound is skipped, but the event is still published.
    soundEffectPlayer?.playSound()
    publishEvent(callback)
}
