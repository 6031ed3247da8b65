/*
 * Runs the view model's continuationFifteen with the given context on the Default dispatcher,
 * suspending the caller until it returns.
 */
package app.coroutines2

import android.content.Context
import com.valdaza.ui.feature.viewmodels.BoardActivityViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun boardContextJob(context: Context, viewModel: BoardActivityViewModel): Unit =
    withContext(Dispatchers.Default) {
        viewModel.continuationFifteen(context)
    }
