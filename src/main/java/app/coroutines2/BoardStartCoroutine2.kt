/*
 * Runs the endless per-second loop of boardPeriodicTick on the IO dispatcher until cancelled.
 */
package app.coroutines2

import com.valdaza.ui.feature.viewmodels.BoardActivityViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun boardStart2(viewModel: BoardActivityViewModel) {
    withContext(Dispatchers.IO) { boardPeriodicTick(viewModel) }
}
