package app.dialog.flow

import app.state.SharedState

/* The message-actor slots of SharedState (SharedState(scope, onComplete, consumer)). */

/** The actor's scope. */
val SharedState.owner: Any?
    get() = first

/** The message consumer. */
val SharedState.block: Any?
    get() = second

/** The message queue. */
val SharedState.channel: Any?
    get() = third

/** The number of messages not yet handled. */
val SharedState.depth: Any?
    get() = fourth

/** The "no element received" marker of a channel receive (kotlinx keeps its own private). */
internal val NO_RECEIVE_RESULT: Any = Any()
