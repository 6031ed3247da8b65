package actor

import app.dialog.flow.ChannelReceiveLoop
import app.state.SharedState
import kotlin.coroutines.Continuation

/* DataStore's SimpleActor under SharedState's names (its message-actor slice). */

/** A queued message. */
typealias ActorMessage = Any?

/** Runs when the actor's scope completes, with its cause. */
typealias CompletionCallback = (Throwable?) -> Unit

/** Handles one message. */
typealias MessageConsumer = suspend (Any?) -> Unit

/** On completion: runs the callback, closes the queue and hands each queued message on (DialogActions kind 0). */
typealias ActorCompletionHandler = app.dialog.flow.DialogActions

/** The consumer loop that drains the queue. */
@Suppress("UNUSED_PARAMETER")
fun ActorConsumeLoop(state: SharedState, continuation: Continuation<*>?) = ChannelReceiveLoop(state)

/** What a message left in the queue at completion gets. */
object UndeliveredCallback {
    /** A message that was never handled is dropped. */
    @JvmField
    val instance: (ActorMessage, Throwable?) -> Unit = { _, _ -> }
}
