/*
 * Gives the home, achievements, stats and goal tabs' coroutine bodies suspend call forms: each
 * function builds its body with a null continuation and runs it through runBody, so the body
 * shares the caller's context and job, and the caller resumes only when the body is done.
 */
package app.coroutines2

import com.valdaza.features.domain.model.intermediate.Achievement
import com.valdaza.features.domain.model.intermediate.GoalSessionPathData
import com.valdaza.ui.feature.navigation.goal.GoalPathBoard
import com.valdaza.ui.feature.viewmodels.AchievementsFragmentViewModel
import com.valdaza.ui.feature.viewmodels.GoalScreenViewModel
import com.valdaza.ui.feature.viewmodels.HomeFragmentViewModel
import com.valdaza.ui.feature.viewmodels.StatsFragmentViewModel

/* The call forms of the main screen tabs' Java coroutine bodies: each runs its body in the caller's context. */

suspend fun homeDataLaunch(viewModel: HomeFragmentViewModel) = runBody(HomeDispatchLambda(viewModel, null))

suspend fun homeSecondaryDispatch(viewModel: HomeFragmentViewModel) = runBody(HomeSecondaryDispatchLambda(viewModel, null))

suspend fun postHomeEvent(viewModel: HomeFragmentViewModel) = runBody(PostHomeEventLambda(viewModel, null))

/**
 * The achievement is handed to SetAchievementClaimed as given; this wrapper does not check it.
 */
suspend fun setAchievementClaimed(viewModel: AchievementsFragmentViewModel, achievement: Achievement) =
    runBody(SetAchievementClaimed(viewModel, achievement, null))

suspend fun clearAchievementLoading(viewModel: AchievementsFragmentViewModel) = runBody(ClearAchievementLoading(viewModel, null))

suspend fun resetStatsFlag(viewModel: StatsFragmentViewModel) = runBody(ResetStatsFlag(viewModel, null))

/**
 * The path, board and onComplete go to GoalSessionCheck unchanged; whether and when onComplete
 * runs is decided there, not here.
 */
suspend fun goalSessionCheck(viewModel: GoalScreenViewModel, path: GoalSessionPathData, board: GoalPathBoard, onComplete: () -> Unit) =
    runBody(GoalSessionCheck(viewModel, path, board, onComplete, null))

suspend fun goalNavigation(viewModel: GoalScreenViewModel, onNavigate: () -> Unit) = runBody(GoalNavigation(viewModel, onNavigate, null))
