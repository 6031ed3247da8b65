package app.flow2

import android.net.Uri
import kotlinx.coroutines.CoroutineScope

// Suspend block that reports a single uri.
class UriSuspendAction(
    val owner: AdClient,
    val uri: Uri,
) : suspend (CoroutineScope) -> Unit {

    /**
     * Ignores the scope and forwards the uri captured at construction.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        owner.logD.reportUri(uri)
    }
}
