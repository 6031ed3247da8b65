package app.settings

/**
 * Game difficulty; [level] is its id (10 easy, 11 medium, 12 hard). PrefsStore keys best scores
 * and achievements by it, treating any level other than medium or hard as easy.
 */
sealed class GameLevel(@JvmField val level: Int, val title: String) {

    /** The level's name on the board screen (its title). */
    val label: String
        get() = title

    /** How often a board of this level may add numbers. */
    val addNumbersLimit: Int
        get() = when (this) {
            HardLevel -> 4
            MediumLevel -> 8
            EasyLevel -> 12
        }

    companion object {
        /** The level of a stored id; like PrefsStore, any id other than medium or hard is easy. */
        @JvmStatic
        fun of(level: Int): GameLevel = when (level) {
            MediumLevel.level -> MediumLevel
            HardLevel.level -> HardLevel
            else -> EasyLevel
        }
    }
}

object EasyLevel : GameLevel(10, "Easy")

object MediumLevel : GameLevel(11, "Medium")

object HardLevel : GameLevel(12, "Hard")
