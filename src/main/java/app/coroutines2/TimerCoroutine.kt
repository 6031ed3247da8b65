package app.coroutines2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * Keeps the splash up for [SPLASH_MILLIS], then runs [callback] on Main.
 */
internal class TimerCoroutine(private val callback: () -> Unit) {

    suspend fun run() {
        delay(SPLASH_MILLIS)
        withContext(Dispatchers.Main) { callback() }
    }

    companion object {
        const val SPLASH_MILLIS = 1000L
    }
}
