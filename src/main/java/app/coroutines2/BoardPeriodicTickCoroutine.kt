/*
 * Adds one to elapsedSeconds every second, starting a second after the call, and hands
 * UpdateBoardTitle to AppLogger.launch on Main each tick.
 */
package app.coroutines2

import app.main.AppLogger
import com.valdaza.ui.feature.viewmodels.BoardActivityViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun boardPeriodicTick(viewModel: BoardActivityViewModel) {
    delay(1_000)
    // The loop has no exit, so it ends only when the coroutine is cancelled at a delay.
    while (true) {
        viewModel.elapsedSeconds++
        withContext(Dispatchers.Main) {
            AppLogger.launch(this, null, UpdateBoardTitle(viewModel, null), 3)
        }
        delay(1_000)
    }
}
