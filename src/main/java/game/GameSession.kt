package game

/**
 * How the board screen was opened (extra game_session): 12 a new game, 13 the saved game resumed,
 * 11 a daily goal game; any other id is DailySession.
 */
sealed class GameSession(val id: Int)

object DailySession : GameSession(10)

object GoalGameSession : GameSession(11)

object NewGameSession : GameSession(12)

object ResumeGameSession : GameSession(13)
