/*
 * Waits 300 ms before refreshing the board; cancelling during the wait skips the refresh.
 */
package app.coroutines2

import com.valdaza.ui.feature.viewmodels.BoardActivityViewModel
import kotlinx.coroutines.delay

suspend fun boardDelayedRefresh(
    vm: BoardActivityViewModel
) {

        delay(300)

        vm.refreshBoard()
}
