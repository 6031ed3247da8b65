/*
 * Holds the home screen's dialog state and saved-game details, and turns each HomeEvent into
 * either a posted state or a launched job. Load, refresh and sync jobs run without being tracked.
 * A theme or sound change is applied at once to ThemeSettings and then stored by a job kept in
 * syncJob. Every such change cancels the job already in syncJob before it launches its own.
 */
package com.valdaza.ui.feature.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.Job

import app.state.ClearDialogState
import app.state.AppThemeState
import app.state.DifficultyDialogState
import app.state.SoundState
import app.state.ShowDialogState

import app.events.HomeDialogType
import app.events.HomeDialogTypeAlt
import app.events.HomeDismissEvent
import app.events.HomeEvent
import app.events.HomeEventSoundToggled
import app.events.HomeEventThemeChanged
import app.events.HomeLoadEvent
import app.events.HomeRefreshEvent
import app.events.NewGameEvent
import app.events.SoundDialogEvent
import app.events.ThemeDialogEvent
import app.events.SyncEvent

import app.main.AppLogger
import app.main.ThemeSettings
import app.game.AppSharedPrefUseCases
import app.coroutines2.HomeLoadJob
import app.coroutines2.HomeRefreshJob
import app.coroutines2.HomeSyncJob
import app.coroutines2.SaveThemeJob
import app.coroutines2.SaveSoundFlagJob

class HomeFragmentViewModel(
    val appSharedPrefUseCases: AppSharedPrefUseCases
) : ViewModel() {

    var syncJob: Job? = null
    var hasSavedGame = false

    /**
     * Typed Any, so any state object can be posted, and it starts at ClearDialogState until an
     * event replaces it.
     */
    val homeState = MutableLiveData<Any>(ClearDialogState)
    val homeStateView: MutableLiveData<Any> = homeState

    var savedGameLevel = ""
    var savedGameDate = ""

    /**
     * SyncEvent launches HomeSyncJob without storing it, so theme and sound events never
     * cancel it. Navigation events only post a state for the screen to act on.
     */
    fun handleEvent(event: HomeEvent) {
        // The when covers every HomeEvent subtype handled here; HomeDialogType and
        // HomeDialogTypeAlt both lead to the same ShowDialogState.
        when (event) {
            is HomeLoadEvent -> AppLogger.launch(viewModelScope, null, HomeLoadJob(this, null), 3)
            is HomeRefreshEvent -> AppLogger.launch(viewModelScope, null, HomeRefreshJob(this, null), 3)
            is HomeDismissEvent -> homeState.setValue(ClearDialogState)
            is NewGameEvent -> homeState.setValue(DifficultyDialogState)
            is ThemeDialogEvent -> homeState.setValue(AppThemeState)
            is SoundDialogEvent -> homeState.setValue(SoundState)
            is HomeEventThemeChanged -> {
                // The chosen theme applies at once; the job stores it.
                ThemeSettings.setTheme(event.theme)
                // Theme and sound saves share this one slot. Toggling sound right after choosing a
                // theme cancels the theme's save job if it is still running, and only the newest
                // change keeps a live save.
                val job = syncJob
                if (job != null) {
                    AppLogger.cancel(job)
                }
                syncJob = AppLogger.launch(viewModelScope, null, SaveThemeJob(this, event.theme, null), 3)
            }
            is HomeEventSoundToggled -> {
                // The new flag reaches ThemeSettings before its save job starts, so observers
                // react at once even if that save is later cancelled.
                ThemeSettings.soundEnabled.value = event.enabled
                val job = syncJob
                if (job != null) {
                    AppLogger.cancel(job)
                }
                syncJob = AppLogger.launch(viewModelScope, null, SaveSoundFlagJob(this, event.enabled, null), 3)
            }
            is SyncEvent -> AppLogger.launch(viewModelScope, null, HomeSyncJob(this, null), 3)
            is HomeDialogType, is HomeDialogTypeAlt -> homeState.setValue(ShowDialogState)
        }
    }

    /** handleEvent under the name the home's Java listeners call. */
    fun dispatch(event: HomeEvent) = handleEvent(event)
}
