package app.coroutines2

import com.valdaza.ui.feature.viewmodels.BoardActivityViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun boardLaunchTask(
    vm: BoardActivityViewModel
) {
   
        // The collector runs on Default, not IO; the caller suspends until it returns.
        withContext(Dispatchers.Default) {
            boardCollector(vm)
        }
}
