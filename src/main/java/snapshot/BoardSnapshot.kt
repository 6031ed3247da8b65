package snapshot

/**
 * The board screen as its view model reaches it (BoardActivity's SoundEffectPlayer, kept as
 * savedBoard for sounds and savedSolution for the board size): the jobs call it on the main thread.
 */
interface BoardSnapshot {
    /** The achievement sound. */
    fun playSound()

    /** The hint sound. */
    fun playBoardSound()

    /** The add-numbers sound. */
    fun playBoardSoundAlt()

    /** The sound of a cleared board. */
    fun playScoreSound()

    /** Fits the board view to its rows; [smoothScroll] scrolls to the last row. */
    fun resizeBoard(smoothScroll: Boolean)
}
