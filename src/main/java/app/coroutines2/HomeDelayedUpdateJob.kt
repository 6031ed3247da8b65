/*
 * Waits 100 ms, then runs homeStartupCheckJob on the IO dispatcher, suspending until that check
 * completes.
 */
package app.coroutines2

import com.valdaza.ui.feature.viewmodels.HomeFragmentViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun HomeFragmentViewModel.homeDelayedUpdateJob() {
    delay(100)
    withContext(Dispatchers.IO) {
        homeStartupCheckJob(this@homeDelayedUpdateJob)
    }
}
