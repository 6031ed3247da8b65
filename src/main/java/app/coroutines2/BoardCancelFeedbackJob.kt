package app.coroutines2

import com.valdaza.ui.feature.viewmodels.BoardActivityViewModel

// Plays the pending action, if any, then completes the action with the given callback.
suspend fun boardCancelFeedbackJob(model: BoardActivityViewModel, onComplete: () -> Unit) {
    model.pendingAction?.let { action ->
        action.play()
    }
    BoardActivityViewModel.completeAction(model, onComplete)
}
