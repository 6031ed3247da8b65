package app.coroutines2

import com.valdaza.ui.feature.viewmodels.BoardActivityViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import uistate.AnimationStarted

internal suspend fun CoroutineScope.boardStateCollector(
    warning: Boolean,
    hint: Boolean,
    viewModel: BoardActivityViewModel,
    codes: kotlin.jvm.internal.Ref.ObjectRef<*>,
    target: Boolean,
) {
    // Warning takes precedence over hint; only one branch runs.
    if (warning) {
        launch { boardStartJob(viewModel, codes, target) }
    } else if (hint) {
        launch { boardDelayJob(viewModel) }
        // Start the undo stack before launching the tick loop, which exits at once if it is not
        // running.
        viewModel.pendingAction.active = true
        viewModel.undoStack.start()
        viewModel.uiEvent.post(AnimationStarted)
        launch { boardTickLoop(viewModel) }
    } else {
        BoardActivityViewModel.handleDefault(viewModel)
    }
}
