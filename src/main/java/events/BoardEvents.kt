package events

import app.settings.GameLevel
import app.tutorial.TutorialResult
import base.BoardEvent
import board.BoardStyle
import board.GameType
import game.GameSession

/** Appends the unsolved numbers. */
object AddNumbersEvent : BoardEvent()

/** Routes the board's selections to the view model's jobs. */
object AttachListenerEvent : BoardEvent()

class BoardStyleEvent(val style: BoardStyle) : BoardEvent()

/** A touched cell, 1-based as BoardView reports it. */
class CellSelectedEvent(val cell: TutorialResult) : BoardEvent()

/** The board is empty: the next stage starts. */
object ClearEvent : BoardEvent()

class DifficultyEvent(val difficulty: GameLevel) : BoardEvent()

object DismissEvent : BoardEvent()

object ExitEvent : BoardEvent()

/** Saves the game and its stats and stops the clock. */
object SaveGameEvent : BoardEvent()

class GameTypeEvent(val gameType: GameType) : BoardEvent()

object HintEvent : BoardEvent()

/** Starts the game: the saved one the session asks for, else a new board. */
object LoadGameEvent : BoardEvent()

object PauseEvent : BoardEvent()

object RefreshEvent : BoardEvent()

/** Plays a new game at [payload]. */
class ReplayEvent(val payload: GameLevel) : BoardEvent()

object ResetStatusEvent : BoardEvent()

class SelectedColumnEvent(val column: Int) : BoardEvent()

class SessionEvent(val session: GameSession) : BoardEvent()

object StartTimerEvent : BoardEvent()
