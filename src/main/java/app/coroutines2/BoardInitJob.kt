/*
 * Sets loadingState to true and clears isFirstLaunch on the caller's dispatcher, then runs
 * boardLoadCoroutine on the IO dispatcher.
 */
package app.coroutines2

import com.valdaza.ui.feature.viewmodels.BoardActivityViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun boardInitJob(viewModel: BoardActivityViewModel) {
    viewModel.loadingState.setValue(true)
    viewModel.isFirstLaunch = false
    withContext(Dispatchers.IO) {
        boardLoadCoroutine(viewModel)
    }
}
