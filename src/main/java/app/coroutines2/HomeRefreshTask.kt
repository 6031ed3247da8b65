/*
 * Runs homeLoadTask on Dispatchers.IO, so the tutor-dialog flag write happens off the calling
 * thread.
 */
package app.coroutines2

import com.valdaza.ui.feature.viewmodels.HomeFragmentViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun HomeFragmentViewModel.homeRefreshTask() {
    withContext(Dispatchers.IO) {
        homeLoadTask()
    }
}
