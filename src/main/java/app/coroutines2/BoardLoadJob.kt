/*
 * Runs postBoardFlagLambda on the main dispatcher and suspends the caller until it returns.
 */
package app.coroutines2

import com.valdaza.ui.feature.viewmodels.BoardActivityViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun BoardActivityViewModel.boardLoadJob() {
    withContext(Dispatchers.Main) { postBoardFlagLambda() }
}
