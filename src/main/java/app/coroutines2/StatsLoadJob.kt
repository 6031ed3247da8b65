/*
 * Fills the stats view model's display strings for one level, starting with the best score and
 * then the calculated session stats. Each value is shown as text when positive and as the
 * placeholder otherwise. When the stats calculation fails, the error is logged, isLoading is
 * posted false and the function returns early. On success, resetStatsFlag runs on the main
 * dispatcher and the stats are logged.
 */
package app.coroutines2

import app.main.AdLog
import app.settings.GameLevel
import t4.DelayHelper
import com.valdaza.features.domain.model.intermediate.StatsCalculated
import com.valdaza.ui.feature.viewmodels.StatsFragmentViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun statsLoadJob(viewModel: StatsFragmentViewModel, key: GameLevel) {
    // Placeholder for any value that is zero or negative.
    val empty: String = "----"
    val achievResult = viewModel.appSharedPrefUseCases.allTimeBestScoreStateGetter.loadLevelBestScore(key)
    // If fetching the best score fails, bestScore keeps its old value and stats still load.
    if (achievResult.exceptionOrNull() == null) {
        val achievCount: Int = achievResult.getOrThrow() as Int
        // A best score of 120 shows as "120"; 0 or less shows the placeholder.
        if (achievCount > 0) {
            viewModel.bestScore = achievCount.toString()
        } else {
            viewModel.bestScore = empty
        }
    }
    // Stats are looked up by key.level, while the best score above used the whole key.
    val statsResult = viewModel.statsUseCases.statsCalculator.loadStats(key.level)
    val error = statsResult.exceptionOrNull()
    if (error != null) {
        AdLog.logError(viewModel.tag, "Stats Error: ${error.stackTraceToString()}")
        viewModel.isLoading.postValue(false)
        // Returning here skips resetStatsFlag and the final log, and leaves every stats field at
        // its previous value.
        return
    }
    val stats: StatsCalculated = statsResult.getOrThrow()
    // Times are passed through timeText; counts are shown as plain numbers.
    viewModel.completedSessions = if (stats.totalCompleted > 0) stats.totalCompleted.toString() else empty
    viewModel.sessionTimeMin = if (stats.minTime > 0) DelayHelper.timeText(stats.minTime) else empty
    viewModel.sessionTimeAverage = if (stats.avgTime > 0) DelayHelper.timeText(stats.avgTime) else empty
    viewModel.sessionTimeTotal = if (stats.totalTime > 0) DelayHelper.timeText(stats.totalTime) else empty
    viewModel.sessionTimeMax = if (stats.maxTime > 0) DelayHelper.timeText(stats.maxTime) else empty
    viewModel.sessionScoreMin = if (stats.minScore > 0) stats.minScore.toString() else empty
    viewModel.sessionScoreMax = if (stats.maxScore > 0) stats.maxScore.toString() else empty
    viewModel.sessionScoreAverage = if (stats.avgScore > 0) stats.avgScore.toString() else empty
    viewModel.sessionScoreTotal = if (stats.totalScore > 0) stats.totalScore.toString() else empty
    // All fields are set before this switch, so resetStatsFlag sees the new values.
    withContext(Dispatchers.Main) {
        resetStatsFlag(viewModel)
    }
    AdLog.log(viewModel.tag, "Stats are: ${stats.toString()}")
}
