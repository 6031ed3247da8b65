package com.valdaza.ui.feature.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import coroutines.ActivityUtil
import coroutines.Job

import uistate.HomeIdleState
import uistate.OpenPremiumState
import uistate.OpenRulesState
import uistate.OpenSettingsState
import uistate.OpenStatsState

import events.HomeDismissEvent
import events.HomeLoadEvent
import events.HomeRefreshEvent
import events.NewGameEvent
import events.OpenPremiumEvent
import events.OpenRulesEvent
import events.OpenSettingsEvent
import events.OpenStatsEvent
import events.ResumeGameEvent
import events.SyncEvent

import app.main.AppLogger
import app.main.HomeAction
import app.game.AppSharedPrefUseCases
import app.coroutines2.HomeLoadJob
import app.coroutines2.HomeRefreshJob
import app.coroutines2.HomeSyncJob
import app.coroutines2.NewGameJob
import app.coroutines2.ResumeGameJob

class HomeFragmentViewModel(
    val appSharedPrefUseCases: AppSharedPrefUseCases
) : ViewModel() {

    /**
     * Shared by new-game and resume jobs, so starting either one cancels whichever of them is
     * still running.
     */
    var syncJob: Job? = null
    var isSyncing = false

    val homeState = MutableLiveData<Any>(HomeIdleState)
    val homeStateView: MutableLiveData<Any> = homeState

    /**
     * Both start empty.
     */
    var userName = ""
    var userEmail = ""

    /**
     * SyncEvent launches HomeSyncJob without storing it, so new-game and resume events never
     * cancel it. Navigation events only post a state for the screen to act on.
     */
    fun handleEvent(event: HomeAction) {
        when (event) {
            is HomeLoadEvent -> AppLogger.launch(ActivityUtil.scopeOf(this), null, HomeLoadJob(this, null), 3)
            is HomeRefreshEvent -> AppLogger.launch(ActivityUtil.scopeOf(this), null, HomeRefreshJob(this, null), 3)
            is HomeDismissEvent -> homeState.h(HomeIdleState)
            is OpenSettingsEvent -> homeState.h(OpenSettingsState)
            is NewGameEvent -> {
                val job = syncJob
                if (job != null) {
                    AppLogger.cancel(job)
                }
                syncJob = AppLogger.launch(ActivityUtil.scopeOf(this), null, NewGameJob(this, event.option, null), 3)
            }
            is ResumeGameEvent -> {
                val job = syncJob
                if (job != null) {
                    AppLogger.cancel(job)
                }
                syncJob = AppLogger.launch(ActivityUtil.scopeOf(this), null, ResumeGameJob(this, event.option, null), 3)
            }
            is SyncEvent -> AppLogger.launch(ActivityUtil.scopeOf(this), null, HomeSyncJob(this, null), 3)
            is OpenStatsEvent -> homeState.h(OpenStatsState)
            is OpenRulesEvent -> homeState.h(OpenRulesState)
            is OpenPremiumEvent -> homeState.h(OpenPremiumState)
        }
    }
}
