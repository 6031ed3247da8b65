package app.coroutines2

import com.valdaza.ui.feature.viewmodels.BoardActivityViewModel

/**
 * With no saved job, nothing is cancelled but the event still publishes.
 */
internal suspend fun boardCancelAndReset(viewModel: BoardActivityViewModel, previousTime: kotlin.jvm.internal.Ref.ObjectRef<*>) {
    val job = viewModel.savedBoard
    if (job != null) {
        job.cancel()
    }
    BoardActivityViewModel.publishEvent(viewModel, previousTime)
}
