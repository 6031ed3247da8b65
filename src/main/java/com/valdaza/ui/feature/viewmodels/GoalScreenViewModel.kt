/*
 * Holds the goal screen's title, subtitle and dialog state as LiveData, and builds the goal board
 * in a tracked collector job. prepareGoalMatrix cancels any earlier build before it starts a new
 * one with the caller's two callbacks. handleAction turns each of the three goal events into a
 * dialog state.
 */
package com.valdaza.ui.feature.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.Job

import app.state.GoalScreenState

import app.events.GoalCloseEvent
import app.events.GoalRetryEvent
import app.events.GoalScreenEvent
import app.events.GoalStartEvent

import app.main.AppLogger
import app.game.AppSharedPrefUseCases
import app.coroutines2.GoalScreenCollector

import com.squareup.moshi.JsonAdapter
import com.valdaza.features.domain.model.intermediate.GameData
import com.valdaza.features.domain.model.intermediate.GoalSessionPathData
import com.valdaza.ui.feature.navigation.goal.GoalPathBoard

class GoalScreenViewModel(
    val appSharedPrefUseCases: AppSharedPrefUseCases,
    goalSessionPathDataJsonAdapter: JsonAdapter<GoalSessionPathData>,
    gameDataJsonAdapter: JsonAdapter<GameData>
) : ViewModel() {

    var isGoalReached = false
    var goalIndex: Int = 0
    var goalJob: Job? = null

    /** The reset job (UiActionHandler). */
    var currentJob: Job? = null

    val goalTitleState = MutableLiveData("")
    val goalTitleStateView: MutableLiveData<String> = goalTitleState

    val goalSubtitleState = MutableLiveData("")
    val goalSubtitleStateView: MutableLiveData<String> = goalSubtitleState

    var savedGoalGameLabel: String = ""

    /**
     * Starts without a dialog. handleAction replaces it with a start, retry or close state.
     */
    val goalState = MutableLiveData<GoalScreenState>(GoalScreenState.NoActiveGoalsYet)
    /**
     * goalStateView and screenState are the same LiveData object as goalState, so a state set
     * through handleAction reaches observers of all three names.
     */
    val goalStateView: MutableLiveData<GoalScreenState> = goalState
    val screenState: MutableLiveData<GoalScreenState> = goalState

    /**
     * goalJob always refers to the newest build, because a second call cancels the first job
     * before it launches the replacement with its own pair of callbacks.
     */
    fun prepareGoalMatrix(onPrepareSet: () -> Unit, onMatrixReady: (GoalPathBoard) -> Unit) {
        val job = goalJob
        if (job != null) {
            AppLogger.cancel(job)
        }
        goalJob = AppLogger.launch(
            viewModelScope,
            null,
            GoalScreenCollector(this, null, onPrepareSet, onMatrixReady),
            3
        )
    }

    /**
     * Each event replaces the current state through setValue, which LiveData allows only on the
     * main thread, so screen code must call this from the UI.
     */
    fun handleAction(action: GoalScreenEvent) {
        val state = goalState
        when (action) {
            is GoalStartEvent -> state.setValue(GoalScreenState.GoalSessionStartedWithoutDate)
            is GoalRetryEvent -> state.setValue(GoalScreenState.CompletedButNotStarted)
            is GoalCloseEvent -> state.setValue(GoalScreenState.NoActiveGoalsYet)
        }
    }
}
