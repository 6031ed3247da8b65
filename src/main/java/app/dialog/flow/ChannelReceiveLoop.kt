/*
 * Drains the shared channel. Each pass checks that the owner scope is active, hands one received
 * element to the stored block, then decrements depth. Another caller raising depth mid-pass
 * extends the loop.
 */
@file:Suppress("UNCHECKED_CAST")

package app.dialog.flow

import app.state.SharedState
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.ensureActive

// Consumes queued messages one by one until the pending counter drops to zero.
class ChannelReceiveLoop(
    val stateRef: SharedState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Starting at depth 0 would make the first decrement give -1, so the loop would not stop
        // at zero; the check throws IllegalStateException first.
        check((stateRef.depth as AtomicInteger).get() > 0)

        do {
            (stateRef.owner as CoroutineScope).ensureActive()
            val block = stateRef.block as suspend (Any?) -> Unit
            block((stateRef.channel as Channel<Any?>).receive())
        } while ((stateRef.depth as AtomicInteger).decrementAndGet() != 0)
    }
}
