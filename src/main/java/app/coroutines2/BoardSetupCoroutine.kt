package app.coroutines2

import com.valdaza.ui.feature.viewmodels.BoardActivityViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun boardSetup(viewModel: BoardActivityViewModel) {
    withContext(Dispatchers.Main) { viewModel.playBoardSoundAlt() }
    // The snapshot is taken before clear(), so the queue refills with its prior contents.
    viewModel.pendingAction.takeSnapshot().let { snapshot ->
        viewModel.pendingAction.queue.apply { clear(); addAll(snapshot); }
    }
    viewModel.undoStack.reset()
    viewModel.pendingAction.running = true
    // Refreshes every 25 ms while undoStack has entries.
    while (viewModel.undoStack.hasNext()) {
        viewModel.refreshBoard()
        delay(25)
    }
    viewModel.undoStack.finish()
    viewModel.pendingAction.clearAll()
    viewModel.refreshBoard()
    viewModel.pendingAction.running = false
    viewModel.pendingAction.queue.clear()
    withContext(Dispatchers.Main) { viewModel.showBoardActivityAction() }
    // For example, a stored 9 gives 8, and null uses the countdown count minus one.
    viewModel.gridSizeState.value = (viewModel.gridSizeStateView.value ?: viewModel.currentBoardType.toCountdown().count).minus(1)
}
