package app.coroutines2

import app.board.EasyReward
import app.board.HardReward
import app.boardevents.BoardEvent
import com.valdaza.ui.feature.viewmodels.BoardActivityViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Awards the fast or normal reward, shows it, clears hinted cells or reloads the board, then
 * stores a higher best score.
 */
suspend fun BoardActivityViewModel.boardRefreshJob2(
    scope: CoroutineScope,
    fastMode: Boolean
) {
    pendingAction.clear()
    pendingAction.reset()
    gameEventState.postValue(BoardEvent.Updating)
    if (fastMode) {
        score.score += HardReward.points
        score.lastGain = HardReward.points
    } else {
        score.score += EasyReward.points
        score.lastGain = EasyReward.points
    }
    messageState.postValue(score.score.toString())
    // A gain of 5 shows as "+5".
    statusState.postValue("+" + score.lastGain)
    val hints = pendingAction.hints()
    // With hints, the generator is reset and the hinted cells are discarded before the row clear
    // starts.
    if (hints.isNotEmpty()) {
        boardGenerator.reset()
        boardGenerator.clearDiscard(hints)
        gameEventState.postValue(BoardEvent.Ready)
        scope.launch { boardRowClearJob(hints) }
    } else {
        scope.launch { boardLoadLambda() }
    }
    refreshBoard()
    val result = appSharedPrefUseCases.achievementSubmitter.submitAchievement(currentBoardType)
    // A failed read counts as 0, so the score is then stored as well
    if ((result.getOrNull() ?: 0) < score.score) {
        appSharedPrefUseCases.achievementFetcher.fetchAchievements(
            currentBoardType,
            score.score
        )
        isTimerRunning = true
    }
}
