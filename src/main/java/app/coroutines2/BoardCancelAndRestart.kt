package app.coroutines2

import com.valdaza.ui.feature.viewmodels.BoardActivityViewModel

internal suspend fun boardCancelAndRestart(viewModel: BoardActivityViewModel, previousTime: kotlin.jvm.internal.Ref.ObjectRef<*>) {
    // A null saved job skips cancellation; publishing happens either way.
    val job = viewModel.savedBoard
    if (job != null) {
        job.cancel()
    }
    BoardActivityViewModel.publishEvent(viewModel, previousTime)
}
