package app.coroutines2

import app.ads.AdCallbacks
import app.main.Checks
import app.game.GameMode
import com.valdaza.features.domain.model.intermediate.StatsCalculated
import com.valdaza.ui.feature.viewmodels.StatsFragmentViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun statsLoadJob(viewModel: StatsFragmentViewModel, key: GameMode) {
    // Shown for any count or stat that is zero or negative.
    val empty: String = "----"
    val achievResult = viewModel.achievements.achievementCounter.fetchAchievements(key)
    // If fetching achievements fails, achievementsText keeps its old value and stats still load.
    if (achievResult.exceptionOrNull() == null) {
        val achievCount: Int = achievResult.getOrThrow()
        if (achievCount > 0) {
            viewModel.achievementsText = achievCount.toString()
        } else {
            viewModel.achievementsText = empty
        }
    }
    val statsResult = viewModel.useCases.statsCalculator.loadStats(key.id)
    val error = statsResult.exceptionOrNull()
    // On failure, loading is cleared and none of the stat texts are updated.
    if (error != null) {
        Checks.logError(viewModel.tag, "Stats Error: ${error.printStackTrace()}")
        viewModel.isLoading.i(false)
        return
    }
    val stats: StatsCalculated = statsResult.getOrThrow()
    // Times are passed through formatTime; counts are shown as plain numbers.
    viewModel.gamesPlayedText = if (stats.gamesPlayed > 0) stats.gamesPlayed.toString() else empty
    viewModel.bestTimeText = if (stats.bestTime > 0) AdCallbacks.formatTime(stats.bestTime) else empty
    viewModel.averageTimeText = if (stats.averageTime > 0) AdCallbacks.formatTime(stats.averageTime) else empty
    viewModel.totalTimeText = if (stats.totalTime > 0) AdCallbacks.formatTime(stats.totalTime) else empty
    viewModel.longestTimeText = if (stats.longestTime > 0) AdCallbacks.formatTime(stats.longestTime) else empty
    viewModel.gamesWonText = if (stats.gamesWon > 0) stats.gamesWon.toString() else empty
    viewModel.bestScoreText = if (stats.bestScore > 0) stats.bestScore.toString() else empty
    viewModel.totalMatchesText = if (stats.totalMatches > 0) stats.totalMatches.toString() else empty
    viewModel.winStreakText = if (stats.winStreak > 0) stats.winStreak.toString() else empty
    // The flag is reset on Main, only after every text has been assigned.
    withContext(Dispatchers.Main) {
        resetStatsFlag(viewModel)
    }
    Checks.log(viewModel.tag, "Stats are: ${stats.toString()}")
}
