package app.settings

/**
 * Game difficulty; [level] is its id (10 easy, 11 medium, 12 hard). PrefsStore keys best scores
 * and achievements by it, treating any level other than medium or hard as easy.
 */
sealed class GameLevel(@JvmField val level: Int) {

    /** The level's name on the board screen. */
    val label: String
        get() = when (this) {
            EasyLevel -> "Easy"
            MediumLevel -> "Medium"
            HardLevel -> "Hard"
        }

    /** How often a board of this level may add numbers. */
    val addNumbersLimit: Int
        get() = when (this) {
            HardLevel -> 4
            MediumLevel -> 8
            EasyLevel -> 12
        }
}

object EasyLevel : GameLevel(10)

object MediumLevel : GameLevel(11)

object HardLevel : GameLevel(12)
