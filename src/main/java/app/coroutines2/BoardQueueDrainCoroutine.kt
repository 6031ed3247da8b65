package app.coroutines2

import com.valdaza.ui.feature.viewmodels.BoardActivityViewModel
import kotlinx.coroutines.delay

suspend fun boardQueueDrain(viewModel: BoardActivityViewModel) {
    delay(100)
    // Reset first so the loop walks errorCountState from its start.
    viewModel.errorCountState.reset()
    while (viewModel.errorCountState.hasNext()) {
        delay(25)
        viewModel.refreshBoard()
    }
}
