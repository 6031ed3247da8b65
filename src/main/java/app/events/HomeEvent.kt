package app.events

import app.main.AppTheme

/**
 * What the home screen and its jobs hand to HomeFragmentViewModel.handleEvent.
 */
sealed class HomeEvent

/** START: the saved game is looked up, then the start dialog shows (with its continue card when one was found). */
object HomeLoadEvent : HomeEvent()

/** The first-run (tutorial) dialog was answered: it is marked shown. */
object HomeRefreshEvent : HomeEvent()

/** A home dialog closes. */
object HomeDismissEvent : HomeEvent()

/** The home view is created: the first-run dialog shows while it was never answered. */
object SyncEvent : HomeEvent()

/** The start dialog's NEW GAME: the difficulty dialog. */
object NewGameEvent : HomeEvent()

/** The day/dark chooser dialog. */
object ThemeDialogEvent : HomeEvent()

/** The sound on/off chooser dialog. */
object SoundDialogEvent : HomeEvent()

/** The theme FAB: [theme] is stored. */
class HomeEventThemeChanged(val theme: AppTheme) : HomeEvent()

/** The sound FAB: [enabled] is stored. */
class HomeEventSoundToggled(val enabled: Boolean) : HomeEvent()

/** Posted by the continue-card load when a saved game was found. */
object HomeDialogType : HomeEvent()

/** Posted by the continue-card load when no saved game was found. */
object HomeDialogTypeAlt : HomeEvent()

/* The home classes' other names for these events. */

/** Sent after a home button or dialog has done its job: the dialog closes. */
typealias HomeEventInterstitial = HomeDismissEvent

/** Sent each time the home view is created. */
typealias HomeEventLoadAds = SyncEvent

/** The tutorial was chosen in the first-run dialog. */
typealias OpenRulesEvent = HomeRefreshEvent

/** HomeEventAction's click (with sound): START. */
typealias HomeEventClickAction = HomeLoadEvent
