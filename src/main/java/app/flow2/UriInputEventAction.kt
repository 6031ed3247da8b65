package app.flow2

import android.net.Uri
import android.view.InputEvent
import kotlinx.coroutines.CoroutineScope

// Suspend block that reports a uri together with the input event that triggered it.
class UriInputEventAction(
    val owner: AdClient,
    val uri: Uri,
    val inputEvent: InputEvent,
) : suspend (CoroutineScope) -> Unit {

    /**
     * Ignores the scope and forwards the uri and event captured at construction.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        owner.logD.reportEvent(uri, inputEvent)
    }
}
