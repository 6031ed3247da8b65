package app.coroutines2

import com.valdaza.ui.feature.viewmodels.BoardActivityViewModel

suspend fun BoardActivityViewModel.boardCloseRetryJob(callback: () -> Unit) {
    // The same steps as boardCloseJob: an optional sound, then the event.
    soundEffectPlayer?.playSound()
    publishEvent(callback)
}
