package animation

/** A new board's inner grid lines start wide and narrow down to the thin stroke. */
class BoardBeginAnimation : FrameAnimation() {

    override val frames get() = 20

    val useThinStroke get() = !active || frame >= frames

    /** The stroke width of the current frame. */
    val width get() = 1.5F + 0.5F * (frames - frame)
}
