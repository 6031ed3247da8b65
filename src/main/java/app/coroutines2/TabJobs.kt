package app.coroutines2

import app.settings.GameLevel
import com.valdaza.ui.feature.navigation.goal.GoalPathBoard
import com.valdaza.ui.feature.viewmodels.AchievementsFragmentViewModel
import com.valdaza.ui.feature.viewmodels.GoalScreenViewModel
import com.valdaza.ui.feature.viewmodels.StatsFragmentViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/* Coroutine bodies of the goal, stats and achievements tabs. The continuation arguments are not used. */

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

/** First child of GoalScreenCollector: the stored goal path. */
class GoalSessionLoadJob(
    private val model: GoalScreenViewModel,
    continuation: Continuation<*>?,
    private val onPrepareSet: () -> Unit,
    private val onMatrixReady: (GoalPathBoard) -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = goalSessionLoadJob(model, onPrepareSet, onMatrixReady)
}

/** Second child of GoalScreenCollector: the saved goal game. */
class GoalScreenLoadCoroutine(private val model: GoalScreenViewModel, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = goalScreenLoad(model)
}

/** Starts a new goal (UiActionHandler, the completed box's button). */
class GoalResetCoroutine(
    private val model: GoalScreenViewModel,
    continuation: Continuation<*>?,
    private val onPrepareSet: () -> Unit,
    private val onMatrixReady: (GoalPathBoard) -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = goalResetCoroutine(model, onPrepareSet, onMatrixReady)
}

/** Closes the goal screen's message 1.5 s after a subtitle was shown (GoalScreenLambda). */
class GoalTitleJob(private val model: GoalScreenViewModel, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = goalScreenDelayedUpdate(model)
}
