package app.coroutines2

import com.valdaza.ui.feature.viewmodels.BoardActivityViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun boardSetup(viewModel: BoardActivityViewModel) {
    withContext(Dispatchers.Main) { viewModel.savedBoard?.playAddNumbersSound() }
    // addNumbers appends the numbers; the cells it added are the ones highlighted.
    viewModel.pendingAction.addNumbers().let { snapshot ->
        viewModel.pendingAction.highlightedCells.apply { clear(); addAll(snapshot); }
    }
    viewModel.undoStack.start()
    viewModel.pendingAction.highlightEnabled = true
    // Refreshes every 25 ms while undoStack has frames.
    while (viewModel.undoStack.step()) {
        viewModel.refreshBoard()
        delay(25)
    }
    viewModel.undoStack.finish()
    viewModel.pendingAction.clearAll()
    viewModel.refreshBoard()
    viewModel.pendingAction.highlightEnabled = false
    viewModel.pendingAction.highlightedCells.clear()
    withContext(Dispatchers.Main) { viewModel.savedSolution?.resizeBoard(true) }
    // For example, a stored 9 gives 8, and null uses the level's limit minus one. Posted, as this
    // runs off the main thread.
    viewModel.addNumbersLeftState.postValue((viewModel.addNumbersLeftState.value ?: viewModel.currentBoardType.addNumbersLimit).minus(1))
}
