package app.state

/**
 * The home screen's state, posted to HomeFragmentViewModel.homeState.
 */
sealed class DialogState

object ClearDialogState : DialogState()

/** First run: the tutorial dialog. */
object HomeEventOpen : DialogState()

/** The start dialog, with the continue card when the view model has its texts. */
object ShowDialogState : DialogState()

object OpenSettingsState : DialogState()

object OpenStatsState : DialogState()

object OpenRulesState : DialogState()

object OpenPremiumState : DialogState()
