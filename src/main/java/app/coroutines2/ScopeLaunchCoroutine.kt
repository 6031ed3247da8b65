package app.coroutines2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Invokes the given action on the main dispatcher
suspend fun ScopeLaunchCoroutine(onMain: () -> Unit) {
    // Suspends until onMain returns; its exceptions reach the caller.
    withContext(Dispatchers.Main) { onMain.invoke() }
}
