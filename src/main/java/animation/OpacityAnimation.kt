package animation

/**
 * Makes cells blink: [kind] 0 the highlighted cells (a refused pair, added numbers), any other
 * kind the hint cells.
 */
class OpacityAnimation(val kind: Int) : FrameAnimation() {

    override val frames get() = if (kind == 0) 12 else 24

    fun isActive() = active && frame < frames

    /** Fades from opaque to faint and back every 6 frames. */
    fun alphaValue(): Int = 255 - 60 * (3 - kotlin.math.abs(frame % 6 - 3))
}
