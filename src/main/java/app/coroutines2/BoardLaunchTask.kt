/*
 * Switches to the Default dispatcher, then passes its scope and a BoardCollector over the view
 * model to AppLogger.launch.
 */
package app.coroutines2

import app.main.AppLogger
import com.valdaza.ui.feature.viewmodels.BoardActivityViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun boardLaunchTask(
    vm: BoardActivityViewModel
) {
   
        withContext(Dispatchers.Default) {
            AppLogger.launch(this, null, BoardCollector(vm, null), 3)
        }
}
