package snapshot

/**
 * The board screen as its view model reaches it: BoardActivity's SoundEffectPlayer, kept as
 * savedBoard for sounds and savedSolution for the board size. The jobs call it on the main thread;
 * the Java coroutine bodies read its activity.
 */
typealias BoardSnapshot = app.pelrevel.SoundEffectPlayer
