package levels

/** How a session ended, as the stats record stores it (completion). */
sealed class SessionResult(val value: Int)

/** The session was left with numbers on the board. */
object PlayerSolvedResult : SessionResult(0)

/** The board was cleared. */
object AutoSolvedResult : SessionResult(1)
