package app.flow2

import kotlinx.coroutines.CoroutineScope

// Suspend block that awaits the client's pending result and hands it back to the caller.
class OwnerSuspendAction(
    val owner: AdClient,
) : suspend (CoroutineScope) -> Any? {

    /**
     * The scope is unused; the result of awaitAd is returned unchanged.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? =
        owner.logD.awaitAd()
}
