package app.state

/**
 * The home screen's state, posted to HomeFragmentViewModel.homeState and shown by DialogActions
 * (kind 2) in the home's dialog container.
 */
sealed class DialogState

object ClearDialogState : DialogState()

/** First run: the tutorial dialog. */
object TutorialDialogState : DialogState()

/** The start dialog, with the continue card when the view model has its texts. */
object ShowDialogState : DialogState()

/** The difficulty dialog of a new game. */
object DifficultyDialogState : DialogState()

/** The day/dark chooser. */
object AppThemeState : DialogState()

/** The sound on/off chooser. */
object SoundState : DialogState()
