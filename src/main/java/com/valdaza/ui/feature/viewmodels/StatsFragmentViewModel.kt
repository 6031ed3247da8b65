package com.valdaza.ui.feature.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.Job

import app.main.AppLogger
import app.game.AppSharedPrefUseCases
import app.coroutines2.RefreshStatsJob
import app.settings.GameLevel
import app.stats.StatsRepository

/**
 * Shared by the three level pages of the stats tab. The texts show "----" until a level's stats
 * are loaded.
 */
class StatsFragmentViewModel(
    val statsUseCases: StatsRepository,
    val appSharedPrefUseCases: AppSharedPrefUseCases
) : ViewModel() {

    val tag = "StatsFragmentViewModel"

    var loadJob: Job? = null

    /**
     * True while a level's stats load; the stats page shows its rows once it turns false.
     */
    val isLoading = MutableLiveData(true)

    var bestScore = "----"
    var completedSessions = "----"
    var sessionTimeMin = "----"
    var sessionTimeMax = "----"
    var sessionTimeAverage = "----"
    var sessionTimeTotal = "----"
    var sessionScoreMin = "----"
    var sessionScoreMax = "----"
    var sessionScoreAverage = "----"
    var sessionScoreTotal = "----"

    /**
     * Reloads the stats of [level]; a load still running is cancelled first.
     */
    fun refreshStats(level: GameLevel) {
        loadJob?.let { AppLogger.cancel(it) }
        loadJob = AppLogger.launch(viewModelScope, null, RefreshStatsJob(this, level, null), 3)
    }
}
