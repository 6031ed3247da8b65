/*
 * Plays the saved board's hint sound on the main dispatcher, then asks the history for a pair of
 * cells: with none it launches a ShowBoardFlag task through AppLogger, otherwise it stores both
 * cells' positions, turns on note mode and restarts the session job with boardLaunchTask.
 */
package app.coroutines2

import androidx.lifecycle.viewModelScope
import app.main.AppLogger
import app.main.ThemeSettings
import com.valdaza.ui.feature.viewmodels.BoardActivityViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun boardLayoutJob(viewModel: BoardActivityViewModel) {
    withContext(Dispatchers.Main) {
        viewModel.savedBoard?.playHintSound()
    }
    val history = viewModel.history.findPair()
    if (!ThemeSettings.darkModeEnabled) {
        // With no value in hintsLeftState yet, 5 is assumed, so 4 is posted to
        // errorCountStateView.
        val currentErrors = viewModel.hintsLeftState.value ?: 5
        viewModel.errorCountStateView.postValue(currentErrors - 1)
    }
    if (history.isEmpty()) {
        AppLogger.launch(viewModel.viewModelScope, null, ShowBoardFlag(viewModel, null), 3)
    } else {
        val first = history[0]
        // Reading index 1 needs a non-empty history to hold at least two entries.
        val second = history[1]
        // Stored positions are 1-based
        val startRow = first.row + 1
        val startCol = first.col + 1
        val endRow = second.row + 1
        val endCol = second.col + 1
        // For example, a first cell at row 0, col 2 is stored as firstHintRow 1 and firstHintCol
        // 3.
        viewModel.history.firstHintRow = startRow
        viewModel.history.firstHintCol = startCol
        viewModel.history.secondHintRow = endRow
        viewModel.history.secondHintCol = endCol
        viewModel.isNoteMode = true
        // The previous session job is cancelled before the new one replaces it, so the old
        // boardLaunchTask is not left running beside the new one.
        viewModel.sessionJob?.cancel()
        val scope = viewModel.viewModelScope
        viewModel.sessionJob = scope.launch {
            boardLaunchTask(viewModel)
        }
    }
}
