package app.coroutines2

import app.events.BoardEventTap
import c7.Condition
import com.valdaza.ui.feature.viewmodels.BoardActivityViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal suspend fun CoroutineScope.boardStateCollector(
    warning: Boolean,
    hint: Boolean,
    viewModel: BoardActivityViewModel,
    codes: kotlin.jvm.internal.Ref.ObjectRef<*>,
    target: Boolean,
) {
    // Warning (a solved pair) takes precedence over hint (a refused pair); only one branch runs.
    // The solved pair's condition is checked for its achievement once the match is scored.
    if (warning) {
        launch { viewModel.boardStartJob({ BoardActivityViewModel.checkAchievement(viewModel, codes.element as Condition) }, target) }
    } else if (hint) {
        launch { viewModel.boardDelayJob() }
        // Start the undo stack before launching the tick loop, which exits at once if it is not
        // running.
        viewModel.pendingAction.highlightEnabled = true
        viewModel.undoStack.start()
        viewModel.gameEventState.postValue(BoardEventTap)
        launch { boardTickLoop(viewModel) }
    } else {
        BoardActivityViewModel.handleDefault(viewModel)
    }
}
