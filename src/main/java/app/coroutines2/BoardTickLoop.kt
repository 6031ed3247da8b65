/*
 * Advances undoStack one step at a time, refreshing the board around each pause, then finishes it,
 * clears pendingAction's highlight state and refreshes once more.
 */
package app.coroutines2

import com.valdaza.ui.feature.viewmodels.BoardActivityViewModel
import kotlinx.coroutines.delay

// 25ms delay

internal suspend fun boardTickLoop(viewModel: BoardActivityViewModel) {
    while (viewModel.undoStack.step()) {
        viewModel.refreshBoard()
        delay(25)
        viewModel.refreshBoard()
    }
    viewModel.undoStack.finish()
    val flags = viewModel.pendingAction
    flags.highlightEnabled = false
    flags.highlightedCells.clear()
    viewModel.refreshBoard()
}
