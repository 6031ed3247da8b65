package app.state

/**
 * The daily goal screen's state (GoalScreenViewModel.goalState, observed as screenState).
 */
sealed class GoalScreenState {

    /** A tapped session without a saved goal game: the start dialog. */
    object CompletedButNotStarted : GoalScreenState()

    /** A tapped session while a goal game is saved: the dialog naming it (nextGoalName). */
    object NextGoalUnlocked : GoalScreenState()

    /** The message box with messageText. */
    object GoalSessionStartedWithoutDate : GoalScreenState()

    /** The loaded path is not finished: the box with its date (dateText). */
    object GoalSessionStartedWithDate : GoalScreenState()

    /** Every session of the loaded path is finished: the box that starts a new goal. */
    object GoalSessionCompleted : GoalScreenState()

    /** No stored path. */
    object GoalSessionNotStarted : GoalScreenState()

    /** No dialog (the dialog container is cleared). */
    object NoActiveGoalsYet : GoalScreenState()

    /** No session box (cleared by a reset). */
    object PremiumGoalUnavailable : GoalScreenState()
}
