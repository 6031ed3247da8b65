package board

/** A regular game (extra game_type 10) or the daily goal game (11); [id] is [value] as text. */
sealed class GameType(val value: Int) {
    val id get() = value.toString()
}

object NormalGame : GameType(10)

object DayFixedGame : GameType(11)
