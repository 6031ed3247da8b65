package app.tutorial

/**
 * Keeps the tutorial's guide ticking (TutorialTickLoop) from [start] until the proceed card stops
 * it ([e]).
 */
class TutorialTimer {

    var running = false
        private set

    var paused = false

    fun start() {
        running = true
    }

    /** Stops the timer. */
    fun e() {
        running = false
    }

    fun isRunning() = running && !paused
}
