package app.tutorial

/**
 * Keeps the tutorial's guide ticking (TutorialTickLoop) from [start] until the proceed card stops
 * it ([stop]).
 */
class TutorialTimer {

    var running = false
        private set

    var paused = false

    fun start() {
        running = true
    }

    /** Stops the timer. */
    fun stop() {
        running = false
    }

    fun isRunning() = running && !paused
}
