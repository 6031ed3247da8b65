package animation

/**
 * A board animation that the view model's jobs step frame by frame (one frame per redraw, 25 ms
 * apart) while BoardView draws its current frame.
 */
abstract class FrameAnimation {

    /** The frames of one run. */
    protected abstract val frames: Int

    var frame = 0
        private set

    /** Set from [start] until [finish]. */
    var active = false

    fun start() {
        frame = 0
        active = true
    }

    /** Moves on one frame; false once the run is over. */
    fun step(): Boolean {
        if (frame < frames) frame++
        return active && frame < frames
    }

    fun finish() {
        frame = frames
        active = false
    }
}
