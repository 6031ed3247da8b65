package app.events

/**
 * What the goal screen hands to GoalScreenViewModel.handleAction.
 */
sealed class GoalScreenEvent

object GoalStartEvent : GoalScreenEvent()

object GoalRetryEvent : GoalScreenEvent()

/** Closes the goal screen's dialog; also sent 1.5 s after a subtitle was shown. */
object GoalCloseEvent : GoalScreenEvent()
