package app.events

import app.main.AppTheme

/**
 * What the home screen and its jobs hand to HomeFragmentViewModel.handleEvent.
 */
sealed class HomeEvent

object HomeLoadEvent : HomeEvent()

object HomeRefreshEvent : HomeEvent()

object HomeDismissEvent : HomeEvent()

object SyncEvent : HomeEvent()

object OpenSettingsEvent : HomeEvent()

object OpenStatsEvent : HomeEvent()

object OpenRulesEvent : HomeEvent()

object OpenPremiumEvent : HomeEvent()

/** The theme FAB: [theme] is stored. */
class HomeEventThemeChanged(val theme: AppTheme) : HomeEvent()

/** The sound FAB: [enabled] is stored. */
class HomeEventSoundToggled(val enabled: Boolean) : HomeEvent()

/** Posted by the continue-card load when a saved game was found. */
object HomeDialogType : HomeEvent()

/** Posted by the continue-card load when no saved game was found. */
object HomeDialogTypeAlt : HomeEvent()
