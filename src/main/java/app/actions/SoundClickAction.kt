package app.actions

import app.events.GoalRetryEvent

/**
 * GoalScreenAction's event for the goal dialog's "new game" button: back to the start dialog
 * (GoalScreenViewModel: GoalRetryEvent -> CompletedButNotStarted).
 */
typealias SoundClickAction = GoalRetryEvent
