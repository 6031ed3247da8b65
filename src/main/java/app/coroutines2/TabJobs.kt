package app.coroutines2

import app.settings.GameLevel
import com.valdaza.ui.feature.viewmodels.AchievementsFragmentViewModel
import com.valdaza.ui.feature.viewmodels.StatsFragmentViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/* Coroutine bodies of the stats and achievements tabs. The continuation arguments are not used. */

/** Loads the achievements of [level] (SharedState.launchDifficultyLevel). */
class LoadLevelAction(
    private val model: AchievementsFragmentViewModel,
    private val level: GameLevel,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = achievementsLoadJob(model, level)
}

/** Reloads the stats of [level] (StatsFragmentViewModel.refreshStats). */
class RefreshStatsJob(
    private val model: StatsFragmentViewModel,
    private val level: GameLevel,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = refreshStatsCoroutine(model, level)
}
