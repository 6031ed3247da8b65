/*
 * Runs TimerCoroutine with the given callback on the IO dispatcher, suspending until it completes.
 */
package app.coroutines2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class DispatcherLaunchCoroutine(
    private val callback: () -> Unit,
) {
    suspend fun run() {
        val context = Dispatchers.IO
        withContext(context) {
            TimerCoroutine(callback).run()
        }
    }
}
