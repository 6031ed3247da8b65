package app.coroutines2

import com.valdaza.ui.feature.viewmodels.BoardActivityViewModel

internal suspend fun boardCancelAndReload(viewModel: BoardActivityViewModel, previousTime: kotlin.jvm.internal.Ref.ObjectRef<*>) {
    // Cancel any saved job first; publishing runs even when none exists.
    val job = viewModel.savedBoard
    if (job != null) {
        job.cancel()
    }
    BoardActivityViewModel.publishEvent(viewModel, previousTime)
}
