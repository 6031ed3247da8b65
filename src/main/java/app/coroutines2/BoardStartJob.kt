/*
 * Starts a board after a 200 ms pause. withContext waits for jobs launched in its scope, so the
 * timer and callback follow any row clear.
 */
package app.coroutines2

import com.valdaza.ui.feature.viewmodels.BoardActivityViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun BoardActivityViewModel.boardStartJob(
    callback: () -> Unit,
    fastMode: Boolean
) {
    isNoteMode = false
    refreshBoard()
    delay(200)
    withContext(Dispatchers.Default) { boardRefreshJob2(this, fastMode) }
    startTimer()
    callback()
}
