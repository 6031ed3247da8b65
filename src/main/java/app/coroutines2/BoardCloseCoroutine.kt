package app.coroutines2

import com.valdaza.ui.feature.viewmodels.BoardActivityViewModel

suspend fun boardCloseCoroutine(
    viewModel: BoardActivityViewModel,
    onClose: kotlin.jvm.internal.i_2,
) {
    viewModel.apply {
        // A null savedBoard skips the sound, but onClose is still published.
        savedBoard?.playSound()
        publishEvent(onClose)
    }
}
