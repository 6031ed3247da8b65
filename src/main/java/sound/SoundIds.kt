package sound

/**
 * The SoundPool ids of the board screen's sounds, in the order BoardActivity loads them. An id of
 * -1 means the sound is not loaded, and players stay silent for it. The fields are plain Java
 * fields because Java coroutine bodies read them too.
 */
class SoundIds(
    @JvmField val gameStart: Int,
    @JvmField val cellSolved: Int,
    @JvmField val stepIncrease: Int,
    @JvmField val hintFound: Int,
    @JvmField val uiClick: Int,
    @JvmField val addRow: Int,
    @JvmField val win: Int,
    @JvmField val cellTouch: Int,
    @JvmField val achievement: Int
) {
    /** The tutorial screen's five sounds under the names TutorialActivity loads them by; the rest stay -1. */
    constructor(clickId: Int, achievementId: Int, digitsId: Int, cellSolvedId: Int, gameWonId: Int) :
        this(-1, cellSolvedId, -1, -1, clickId, digitsId, gameWonId, -1, achievementId)
}
