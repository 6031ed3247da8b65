/*
 * Runs the view model's continuationFour on the Default dispatcher, suspending the caller until it
 * completes.
 */
package app.coroutines2

import com.valdaza.ui.feature.viewmodels.BoardActivityViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun boardStartJob2(viewModel: BoardActivityViewModel): Unit =
    withContext(Dispatchers.Default) {
        viewModel.continuationFour()
    }
