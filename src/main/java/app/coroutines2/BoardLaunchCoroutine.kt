/*
 * Runs boardSetup on the Default dispatcher and suspends the caller until it completes.
 */
package app.coroutines2

import com.valdaza.ui.feature.viewmodels.BoardActivityViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun boardLaunch(viewModel: BoardActivityViewModel) {
    withContext(Dispatchers.Default) { boardSetup(viewModel) }
}
