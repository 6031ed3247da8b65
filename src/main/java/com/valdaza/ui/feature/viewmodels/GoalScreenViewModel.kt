package com.valdaza.ui.feature.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import coroutines.ActivityUtil
import coroutines.Job

import uistate.GoalCloseState
import uistate.GoalIdleState
import uistate.GoalRetryState
import uistate.GoalStartState

import events.GoalCloseEvent
import events.GoalRetryEvent
import events.GoalStartEvent

import app.main.AppLogger
import app.game.AppSharedPrefUseCases
import app.coroutines2.HomeDataLauncher

import app.json.JsonAdapter

import functions.Action
import functions.Function1

class GoalScreenViewModel(
    val appSharedPrefUseCases: AppSharedPrefUseCases,
    goalSessionPathDataJsonAdapter: JsonAdapter,
    gameDataJsonAdapter: JsonAdapter
) : ViewModel() {

    var isGoalReached = false
    var goalIndex: Int = 0
    var goalJob: Job? = null

    val goalTitleState = MutableLiveData("")
    val goalTitleStateView: MutableLiveData<String> = goalTitleState

    val goalSubtitleState = MutableLiveData("")
    val goalSubtitleStateView: MutableLiveData<String> = goalSubtitleState

    var currentGoalId: String = ""

    /**
     * Starts idle. handleAction replaces it with a start, retry or close state.
     */
    val goalState = MutableLiveData<Any>(GoalIdleState)
    val goalStateView: MutableLiveData<Any> = goalState

    /**
     * Any earlier goal job is cancelled before launching, so goalJob always refers to the latest
     * preparation. Both callbacks are handed to that job.
     */
    fun prepareGoalMatrix(onPrepareSet: Action, onMatrixReady: Function1) {
        val job = goalJob
        if (job != null) {
            AppLogger.cancel(job)
        }
        goalJob = AppLogger.launch(
            ActivityUtil.scopeOf(this),
            null,
            HomeDataLauncher(this, null, onPrepareSet, onMatrixReady),
            3
        )
    }

    /**
     * Actions other than the three goal events leave goalState unchanged.
     */
    fun handleAction(action: AppLogger) {
        val state = goalState
        when (action) {
            is GoalStartEvent -> state.h(GoalStartState)
            is GoalRetryEvent -> state.h(GoalRetryState)
            is GoalCloseEvent -> state.h(GoalCloseState)
        }
    }
}
