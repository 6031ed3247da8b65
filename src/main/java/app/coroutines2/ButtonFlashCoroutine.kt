package app.coroutines2

import com.valdaza.ui.feature.viewmodels.BoardActivityViewModel
import kotlinx.coroutines.delay

/**
 * Flashes isNoteState to true for about 50 ms, then back to false.
 */
internal suspend fun buttonFlashCoroutine(viewModel: BoardActivityViewModel) {
    viewModel.isNoteState.value = true
    // If the coroutine is cancelled during this delay, the flag stays true.
    delay(50)
    viewModel.isNoteState.value = false
}
