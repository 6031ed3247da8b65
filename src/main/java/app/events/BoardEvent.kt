package app.events

import c7.Condition

/**
 * What the board view model shows next (gameEventState): a sound, a card or a state of the
 * screen. BoardEventNone is the idle state.
 */
abstract class BoardEvent

object BoardEventNone : BoardEvent()

/** A refused pair blinks. */
object BoardEventTap : BoardEvent()

/** A pair was solved. */
object BoardEventSelect : BoardEvent()

/** Rows were cleared. */
object BoardEventLevelUp : BoardEvent()

/** An achievement reached for the first time. */
class BoardEventAchievement(val achievementType: Condition) : BoardEvent()

/** The game is won: the winner card. */
object ScoreEvent : BoardEvent()

object BoardPausedState : BoardEvent()

object BoardExitState : BoardEvent()
