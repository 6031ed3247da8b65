/*
 * Runs saveBoardStatsTask on the IO dispatcher and suspends the caller until the session state and
 * stats are written.
 */
package app.coroutines2

import com.valdaza.ui.feature.viewmodels.BoardActivityViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun boardSaveStatsLaunch(
    vm: BoardActivityViewModel
) {
    withContext(Dispatchers.IO) {
        saveBoardStatsTask(vm)
    }
}
