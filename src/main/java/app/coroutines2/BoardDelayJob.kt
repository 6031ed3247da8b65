/*
 * Waits 250 ms, then resets the view model's pending action.
 */
package app.coroutines2

import com.valdaza.ui.feature.viewmodels.BoardActivityViewModel
import kotlinx.coroutines.delay

suspend fun BoardActivityViewModel.boardDelayJob() {
    delay(250)
    pendingAction.reset()
}
