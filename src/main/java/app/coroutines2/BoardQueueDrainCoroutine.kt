package app.coroutines2

import com.valdaza.ui.feature.viewmodels.BoardActivityViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation

suspend fun boardQueueDrain(viewModel: BoardActivityViewModel) {
    delay(100)
    // Starts the hint cells' blink and redraws each of its frames.
    viewModel.scoreAnimation.start()
    while (viewModel.scoreAnimation.step()) {
        delay(25)
        viewModel.refreshBoard()
    }
}

/** Coroutine body of boardQueueDrain as BoardCollector launches it; the continuation is not used. */
class BoardQueueDrainCoroutine(private val viewModel: BoardActivityViewModel, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = boardQueueDrain(viewModel)
}
