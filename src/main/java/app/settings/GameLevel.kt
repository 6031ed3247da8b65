package app.settings

/**
 * Game difficulty; [level] is its id (10 easy, 11 medium, 12 hard). PrefsStore keys best scores
 * and achievements by it, treating any level other than medium or hard as easy.
 */
sealed class GameLevel(@JvmField val level: Int)

object EasyLevel : GameLevel(10)

object MediumLevel : GameLevel(11)

object HardLevel : GameLevel(12)
